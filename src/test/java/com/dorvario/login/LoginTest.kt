/*
 * Drives the login screen through its views and checks the tokens the app stores against
 * StubServer. The expiry tests start with a stored session, expire tokens on both sides with
 * expire(), and then make the app call the server, so it must refresh or fall back to login.
 * accessTokens and refreshTokens are getters, so each read fetches the store from the app scope at
 * that moment.
 */
package com.dorvario.login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.BaseTokenDataStore
import com.dorvario.data.datastore.data.token.BaseTokenDataStore.TokenDataStore
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.onesignal.ShadowOSDeviceState
import toothpick.Toothpick

/** The login screen, and the tokens that keep the user logged in, from the app's start against the stub server. */
class LoginTest : AppTest() {

    private val accessTokens get() = Toothpick.openScope("app").getInstance(AccessTokenDataStore::class.java)
    private val refreshTokens get() = Toothpick.openScope("app").getInstance(RefreshTokenDataStore::class.java)

    /**
     * Waits for the view before reading it, so an error shown after a click is picked up.
     */
    private fun errorText(id: Int) = waitForView<TextView>(id).text.toString()

    @Test
    fun formErrorsThenServerErrorThenLoggedIn() {
        launch()
        click(R.id.login_btn)
        // With the form empty, an error is shown under each field.
        assertEquals(app.getString(R.string.login_screen_error_email_empty), errorText(R.id.email_error_tv))
        assertEquals(app.getString(R.string.login_screen_error_password_empty), errorText(R.id.password_error_tv))

        typeText(R.id.email_et, "alice@example")
        typeText(R.id.password_et, "wrong-pass")
        click(R.id.login_btn)
        // alice@example fails the email check while the non-empty password passes, so only the
        // email field shows an error.
        assertEquals(app.getString(R.string.login_screen_error_email_incorrect), errorText(R.id.email_error_tv))
        assertEquals("", errorText(R.id.password_error_tv))

        typeText(R.id.email_et, StubServer.ALICE)
        click(R.id.login_btn)
        // With a well-formed email and the wrong password, the server's refusal is shown as this
        // message.
        waitForText("Could not log in: Your email or password is incorrect. Please try again")

        typeText(R.id.password_et, StubServer.ALICE_PASSWORD)
        click(R.id.login_btn)
        waitForView<View>(R.id.bottom_navigation_view)

        // The stored tokens are the server's, the stored profile is Alice's, the push token is registered
        val accessToken = accessTokens.tokenFlow.value
        // The stored access token is sent straight to /api/auth, so the email that comes back
        // shows the token is one the server issued to Alice.
        assertEquals(StubServer.ALICE, StubServer.call("GET", "/api/auth", token = accessToken).getJSONObject("result").getString("email"))
        val profile = runBlocking { Toothpick.openScope("app").getInstance(MyProfileDataStore::class.java).getMyProfile() }
        assertEquals(1 to StubServer.ALICE, profile.id to profile.email)
        // Waited for because the registration can finish after the main screen shows. The entry
        // joins the push token and the user id with a pipe.
        waitUntil("the push token on the server") {
            StubServer.call("GET", "/_stub/push-tokens/1").getJSONObject("result").getJSONArray("notification").toString() ==
                """["${ShadowOSDeviceState.PUSH_TOKEN}|${ShadowOSDeviceState.USER_ID}"]"""
        }
    }

    @Test
    fun forgotPasswordOpensTheResetPageInABrowser() {
        launch()
        click(R.id.forgot_login_tv)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://portal.example/reset-password"), intent.data)
    }

    @Test
    fun startWithAValidRefreshTokenOpensTheMainScreen() {
        launchWithStoredSession()
        waitForView<View>(R.id.bottom_navigation_view)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        // launchWithStoredSession returns the session JSON whose tokens the app starts with.
        val old = launchWithStoredSession().getJSONObject("accessToken").getString("token")
        waitForView<View>(R.id.bottom_navigation_view)
        expire(old, accessTokens)

        click(R.id.settings_bottom_navigation)
        // Toggling the switch sends a settings update, which needs a valid access token.
        click(R.id.push_notif_switch)
        // The update went through with new tokens, which the app keeps
        waitUntil("the update on the server") {
            StubServer.call("GET", "/api/settings", token = accessTokens.tokenFlow.value)
                .optJSONObject("result")?.getBoolean("notificationsPopup") == false
        }
        // The old access token is now refused with 401, so the update that went through must have
        // used a new token.
        assertEquals(401, StubServer.call("GET", "/api/auth", token = old).getInt("statusCode"))
    }

    @Test
    fun expiredRefreshTokenGoesBackToTheLoginScreen() {
        val session = launchWithStoredSession()
        waitForView<View>(R.id.bottom_navigation_view)
        expire(session.getJSONObject("accessToken").getString("token"), accessTokens)
        // With both tokens expired, the app has nothing left to refresh with.
        expire(session.getJSONObject("refreshToken").getString("token"), refreshTokens)

        // The next call to the server, the app's own or the switch's, meets the expired tokens.
        waitUntil("back on the login screen") {
            (findView<View>(R.id.push_notif_switch) ?: findView(R.id.settings_bottom_navigation))?.performClick()
            // Each pass clicks the switch if the settings screen shows, or else the settings tab.
            // This keeps requests going out until one meets the expired tokens and the login
            // button appears.
            findView<View>(R.id.login_btn) != null
        }
    }

    /** The token's time runs out now, on the server and in the app's store. */
    private fun expire(token: String, store: BaseTokenDataStore) {
        StubServer.call("POST", "/_stub/tokens/expire", JSONObject().put("token", token))
        // The app's copy keeps the token string, but its expiry becomes the current time.
        runBlocking { store.update(TokenDataStore(token, System.currentTimeMillis())) }
    }
}
