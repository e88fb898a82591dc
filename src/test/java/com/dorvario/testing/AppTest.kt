package com.dorvario.testing

import android.app.Application
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.BaseTokenDataStore
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.ucaas.R
import com.dorvario.ucaas.di.DINamedScope
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sun.misc.Unsafe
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
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun resetServer() {
        StubServer.reset()
    }

    /**
     * Android creates the content providers of the manifest as the app starts (Firebase's start-up
     * provider sets up FirebaseApp there); Robolectric leaves them out, so each run creates them.
     * A run is a new process for Firebase too: the last run's FirebaseApp holds its old context.
     */
    @Before
    fun createContentProviders() {
        FirebaseApp.clearInstancesForTest()
        // A new process for FileProvider too: it keeps each authority's roots (the last run's cache
        // folder) in a static map.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    @After
    fun closeScopes() {
        // The run ends as the user closing the app does: its screens and their presenters are
        // destroyed, so their coroutines stop instead of laying out old views during the next set-up.
        launched.forEach { it.get().finish(); it.close() }
        Toothpick.reset()
        // Each test is a new run of the app: the local broadcast manager is a process-wide singleton
        // that Robolectric keeps across the tests of a class, so it would still deliver to the
        // receivers of the last run's screens.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts MainActivity as Android does (with the given intent, if any). */
    fun launch(intent: Intent? = null): MainActivity {
        // MainActivity asks to dismiss the keyguard with no callback, which Android allows but
        // Robolectric's unlocked KeyguardManager answers by calling that callback: start locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Android points an app's temporary files (File.createTempFile) at its cache folder, which
        // its FileProvider serves; on the JVM they would go to the host's /tmp.
        System.setProperty("java.io.tmpdir", app.cacheDir.path)
        // File reads that folder once per JVM and keeps it; each run is a new process with a new one.
        val tmpdir = Class.forName("java.io.File\$TempDirectory").getDeclaredField("tmpdir")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(tmpdir), unsafe.staticFieldOffset(tmpdir), app.cacheDir)
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        launched += controller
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

    /**
     * Starts the app as a later run does once [email] has logged in: the server's tokens in the
     * app's token stores (nothing else stored). Returns that session as the server gave it:
     * {accessToken, refreshToken}, each {token, expiresAt}.
     */
    fun launchWithStoredSession(email: String = StubServer.ALICE, password: String = StubServer.ALICE_PASSWORD): JSONObject {
        val session = StubServer.call("POST", "/api/auth", JSONObject().put("email", email).put("password", password))
            .getJSONObject("result")
        val scope = Toothpick.openScope(DINamedScope.APP_SCOPE)
        runBlocking {
            for ((store, name) in listOf(AccessTokenDataStore::class.java to "accessToken", RefreshTokenDataStore::class.java to "refreshToken")) {
                val token = session.getJSONObject(name)
                scope.getInstance(store).update(BaseTokenDataStore.TokenDataStore(token.getString("token"), token.getLong("expiresAt")))
            }
        }
        launch()
        return session
    }

    /**
     * Runs the main looper until [condition] holds, or fails after [timeoutMs] saying [what]. Its
     * clock moves with the wait, so the app's delayed work on the main thread (a delay() before a
     * scroll, a timeout) comes due as it would on a device.
     */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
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

    /** The shown views with this id, in every window, in tree order. */
    fun <T : View> findViews(id: Int): List<T> =
        windowRoots().flatMap { shownViews(it) }.filter { it.id == id }.map { it as T }

    /** Taps the shown text [text] (the nearest clickable view holding it), once it is there. */
    fun clickText(text: String) {
        var view: View? = waitForText(text)
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("nothing clickable holds \"$text\"")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the text [text] in the topmost window showing it (a dialog over the screen, a menu): the
     * nearest clickable view holding it, or, for a row of a list (menu, choice dialog), the row as
     * its list taps it.
     */
    fun clickTextOnTop(text: String) {
        waitForText(text)
        var view: View? = windowRoots().reversed().firstNotNullOf { root ->
            shownViews(root).filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text }
        }
        while (view != null) {
            val list = view.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(view)
                list.performItemClick(view, position, list.getItemIdAtPosition(position))
                break
            }
            if (view.isClickable) {
                view.performClick()
                break
            }
            view = view.parent as? View
        }
        if (view == null) throw AssertionError("nothing clickable holds \"$text\"")
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(id: Int) {
        waitForView<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pastes a 1x1 PNG (from the app's cache folder, through its FileProvider) into [field], as the clipboard does. */
    fun pasteImage(field: View) {
        val photo = File(app.cacheDir, "photo.png").apply {
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        val clip = ClipData.newUri(app.contentResolver, "photo", FileProvider.getUriForFile(app, "com.dorvario.nucleus.provider", photo))
        ViewCompat.performReceiveContent(field, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build())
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

    fun shownViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
