/*
 * Launches the app with nothing stored, waits for the login button, prints the screen's texts and
 * saves an image of the screen. It then checks for the email and password fields and the button's
 * text. NATIVE graphics makes drawing produce real pixels, which the saved image needs.
 */
package com.dorvario.ucaas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.dorvario.login.R
import com.dorvario.testing.AppTest
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start, as Android makes it: Robolectric creates App (the manifest's application)
 * and launches MainActivity (the launcher). On a first run nothing is stored, so the login screen
 * must show. Prints the texts of the screen and saves it to target/start-screen.png; the README's
 * start command runs this class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun firstStartShowsTheLoginScreen() {
        launch()
        // The screens are chosen by coroutines (token store read, router commands).
        val loginButton = waitForView<TextView>(R.id.login_btn)

        println("Screen texts:")
        screenTexts().forEach { println("  $it") }
        saveScreenshot(activity.window.decorView, File("target", "start-screen.png"))

        waitForView<View>(R.id.email_et)
        waitForView<View>(R.id.password_et)
        assertEquals(activity.getString(R.string.login_screen_login_btn), loginButton.text.toString())
    }

    private fun saveScreenshot(root: View, file: File) {
        // The bitmap takes the decor view's laid-out size, so this must run after layout; a width
        // or height of zero would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the target folder if it is missing, so opening the file doesn't fail.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
