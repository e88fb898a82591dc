/*
 * Exercises the Settings tab end to end. Each test starts the app with a session, changes
 * something on the tab, and checks the outcome in three places: the screen, the app's own stores
 * fetched from the Toothpick "app" scope, and the stub server. Push switches are kept both locally
 * and on the server. A refused server update rolls back both the switch and the local store.
 * Logout clears the tokens, the profile and the registered push token before the login screen
 * takes the next user.
 */
package com.dorvario.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.mvp.util.getPreferenceString
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.TransportType
import toothpick.Toothpick

/** The Settings tab, from the app's start against the stub server. */
class SettingsTest : AppTest() {

    /**
     * Looks up the instance the app itself uses from its "app" scope, so the test reads the same
     * stores that the screens write.
     */
    private fun <T> app(type: Class<T>): T = Toothpick.openScope("app").getInstance(type)
    /**
     * Reads the stored push settings on each access, and runBlocking lets the test thread call
     * getSettings.
     */
    private val pushSettings get() = runBlocking { app(PushNotificationSettingsDataStore::class.java).getSettings() }
    private fun text(id: Int) = waitForView<TextView>(id).text.toString()
    /**
     * Reads the server's copy of the settings using the session's access token.
     */
    private fun serverSettings(token: String) = StubServer.call("GET", "/api/settings", token = token).getJSONObject("result")

    @Test
    fun showsTheServersProfileAndKeepsTheChoices() {
        // Only the tokens are stored: the profile on the tab comes from the server
        val token = launchWithStoredSession().getJSONObject("accessToken").getString("token")
        click(R.id.settings_bottom_navigation)
        waitForText("Alice Anders")
        assertEquals(listOf("+12015550111", StubServer.ALICE), listOf(text(R.id.my_phone_number_tv), text(R.id.my_email_tv)))
        // The version line is the format string filled with the version name, 1.0 here.
        assertEquals(app.getString(R.string.settings_main_screen_version, "1.0"), text(R.id.version_tv))

        click(R.id.push_notif_switch)
        waitUntil("notifications off, kept") { !pushSettings.isEnableNotification }
        assertEquals(false, serverSettings(token).getBoolean("notificationsPopup"))
        // Turning notifications off also disables the notification-sound switch.
        assertEquals(false, waitForView<View>(R.id.sound_of_notif_switch).isEnabled)
        click(R.id.sound_of_video_calls_switch)
        waitUntil("video call sound off, kept") { !pushSettings.isEnableVideoCallSound }
        // Comparing the whole stored value also checks that the one flag not toggled here kept its
        // value.
        assertEquals(PushNotificationSettings(false, true, false), pushSettings)
        assertEquals(false, serverSettings(token).getBoolean("videoCallEnterSound"))

        // The SIP transport goes to the preferences, where the calls code reads it (CallSipHelper)
        click(R.id.transport_type_btn)
        clickTextOnTop("TCP")
        waitUntil("TCP shown") { text(R.id.transport_type_value_tv) == "TCP" }
        // Reads the stored transport name, falling back to the default resource. valueOf throws
        // unless the name matches a TransportType constant, so this also proves the stored form is
        // the enum name.
        val stored = app.getPreferenceString(R.string.pref_key_call_transport_type, R.string.pref_key_call_transport_type_default_value)
        assertEquals(TransportType.Tcp, TransportType.valueOf(stored))
    }

    @Test
    fun aRefusedUpdateRollsTheSwitchBack() {
        val session = launchWithStoredSession()
        click(R.id.settings_bottom_navigation)
        // Waits until the switch shows the server's value, which is on, so that the later click
        // turns it off.
        waitUntil("the server's settings") { waitForView<SwitchCompat>(R.id.push_notif_switch).isChecked }
        // The session ends on the server (a logout elsewhere): it refuses the update
        StubServer.call("DELETE", "/api/auth", JSONObject().put("token", session.getJSONObject("refreshToken").getString("token")))

        // The click tries to turn notifications off, and the server refuses because the session
        // has ended.
        click(R.id.push_notif_switch)
        waitForText(app.getString(R.string.settings_main_screen_error_updating_settings))
        // After the error the switch is on again, and the local store still says enabled.
        waitUntil("the switch back on") { waitForView<SwitchCompat>(R.id.push_notif_switch).isChecked }
        assertTrue(pushSettings.isEnableNotification)
    }

    @Test
    fun logoutEndsTheSessionClearsItsDataAndReturnsToLogin() {
        logIn()
        // The access token is captured before logout so the server can be asked afterwards whether
        // it still accepts it.
        val accessToken = app(AccessTokenDataStore::class.java).tokenFlow.value
        // Waiting for the registration gives logout a token to remove, so the later drop to zero
        // proves the removal.
        waitUntil("the push token registered") { pushTokens().length() == 1 }
        click(R.id.settings_bottom_navigation)
        click(R.id.logout_btn)

        waitForView<View>(R.id.login_btn)
        // A 401 in the stub's response body for the old token means the server ended the session.
        waitUntil("the session ended on the server") { StubServer.call("GET", "/api/auth", token = accessToken).getInt("statusCode") == 401 }
        waitUntil("the push token removed") { pushTokens().length() == 0 }
        // A logged-out state means null or empty access and refresh tokens and a stored profile
        // with an empty email.
        waitUntil("tokens and profile cleared") {
            app(AccessTokenDataStore::class.java).tokenFlow.value.isNullOrEmpty() &&
                app(RefreshTokenDataStore::class.java).tokenFlow.value.isNullOrEmpty() &&
                runBlocking { app(MyProfileDataStore::class.java).getMyProfile() }.email.isEmpty()
        }

        // and the next user logs in from there
        typeText(R.id.email_et, StubServer.BOB)
        typeText(R.id.password_et, StubServer.BOB_PASSWORD)
        click(R.id.login_btn)
        click(R.id.settings_bottom_navigation)
        waitForText(StubServer.BOB)
    }

    /**
     * The stub's list of push tokens for user 1, read without a token, and the tests count the
     * entries in its notification array.
     */
    private fun pushTokens() = StubServer.call("GET", "/_stub/push-tokens/1").getJSONObject("result").getJSONArray("notification")
}
