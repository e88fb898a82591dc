package com.dorvario.ucaas

import android.app.KeyguardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvario.login.R
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start, as Android makes it: Robolectric creates App (the manifest's application)
 * and launches MainActivity (the launcher). On a first run nothing is stored, so the login screen
 * must show. Prints the texts of the screen and saves it to target/start-screen.png; the README's
 * start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun firstStartShowsTheLoginScreen() {
        // MainActivity asks to dismiss the keyguard with no callback, which Android allows but
        // Robolectric's unlocked KeyguardManager answers by calling that callback: start locked.
        val keyguardManager = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguardManager).setKeyguardLocked(true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView

        // The screens are chosen by coroutines (token store read, router commands): run the main
        // looper until the login form is there.
        val loginButton = waitForView(root, R.id.login_btn)

        val texts = screenTexts(root)
        println("Screen texts:")
        texts.forEach { println("  $it") }
        saveScreenshot(root, File("target", "start-screen.png"))

        assertTrue(loginButton.isShown)
        assertTrue(root.findViewById<View>(R.id.email_et).isShown)
        assertTrue(root.findViewById<View>(R.id.password_et).isShown)
        assertEquals(activity.getString(R.string.login_screen_login_btn), (loginButton as TextView).text.toString())
    }

    private fun waitForView(root: View, id: Int, timeoutMs: Long = 20_000): View {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            root.findViewById<View>(id)?.let { return it }
            if (System.currentTimeMillis() > end) {
                throw AssertionError("no view ${root.resources.getResourceName(id)}; the screen shows: ${screenTexts(root)}")
            }
            Thread.sleep(50)
        }
    }

    /** The texts (or, where empty, the hints) of the shown text views, top to bottom. */
    private fun screenTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        return when (view) {
            is TextView -> listOfNotNull(
                view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.let { "[$it]" }
            )
            is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun saveScreenshot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
