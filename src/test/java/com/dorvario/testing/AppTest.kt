package com.dorvario.testing

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.dorvario.ucaas.R
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * A run of the app as its start joins it: Robolectric creates App (the manifest's application) and
 * launches MainActivity (the launcher), against the backend stand-in put back to its seed. The app
 * works on coroutines and a socket, so the helpers run the main looper until the screen shows what
 * they wait for. Views are looked up in every window (dialogs and bottom sheets too).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected lateinit var activity: MainActivity

    @Before
    fun resetServer() {
        StubServer.reset()
    }

    @After
    fun closeScopes() {
        Toothpick.reset()
    }

    /** Starts MainActivity as Android does (with the given intent, if any). */
    fun launch(intent: Intent? = null): MainActivity {
        // MainActivity asks to dismiss the keyguard with no callback, which Android allows but
        // Robolectric's unlocked KeyguardManager answers by calling that callback: start locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        activity = controller.setup().get()
        return activity
    }

    /** Starts the app and logs in on its login screen as a user does; returns on the main screen. */
    fun logIn(email: String = StubServer.ALICE, password: String = StubServer.ALICE_PASSWORD): MainActivity {
        launch()
        typeText(R.id.email_et, email)
        typeText(R.id.password_et, password)
        click(R.id.login_btn)
        waitForView<View>(R.id.bottom_navigation_view)
        return activity
    }

    /** Runs the main looper until [condition] holds, or fails after [timeoutMs] saying [what]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("waited for $what; the screen shows: ${screenTexts()}")
            Thread.sleep(50)
        }
    }

    /** The shown view with this id, in any window, once it is there. */
    fun <T : View> waitForView(id: Int, timeoutMs: Long = 20_000): T {
        var found: T? = null
        waitUntil("view ${app.resources.getResourceEntryName(id)}", timeoutMs) {
            found = findView(id)
            found != null
        }
        return found!!
    }

    /** The shown view with this id in any window, or null. */
    fun <T : View> findView(id: Int): T? =
        windowRoots().firstNotNullOfOrNull { root -> shownViews(root).firstOrNull { it.id == id } } as T?

    /** The shown text view showing [text], once it is there. */
    fun waitForText(text: String, timeoutMs: Long = 20_000): TextView {
        var found: TextView? = null
        waitUntil("text \"$text\"", timeoutMs) {
            found = windowRoots().flatMap { shownViews(it) }.filterIsInstance<TextView>()
                .firstOrNull { it.text?.toString() == text }
            found != null
        }
        return found!!
    }

    fun click(id: Int) {
        waitForView<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun typeText(id: Int, text: String) {
        waitForView<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts (or, where empty, the hints in brackets) of the shown text views, window by window. */
    fun screenTexts(): List<String> = windowRoots().flatMap { root ->
        shownViews(root).filterIsInstance<TextView>().mapNotNull { view ->
            view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.let { "[$it]" }
        }
    }

    fun windowRoots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun shownViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
