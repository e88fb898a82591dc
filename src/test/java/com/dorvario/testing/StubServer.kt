package com.dorvario.testing

import com.dorvario.ucaas.R
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/**
 * The backend stand-in (stubs/server) as the tests see it: at the app's own server_url setting.
 * Tests put it back to its seed before each run, and act as the other users through its REST calls.
 */
object StubServer {
    const val ALICE = "alice@example.test"
    const val ALICE_PASSWORD = "alice-pass"
    const val BOB = "bob@example.test"
    const val BOB_PASSWORD = "bob-pass"

    val url: String get() = RuntimeEnvironment.getApplication().getString(R.string.server_url)

    fun reset() {
        call("POST", "/_stub/reset")
    }

    /** Logs in as another user; returns that user's access token. */
    fun logIn(email: String, password: String): String =
        call("POST", "/api/auth", JSONObject().put("email", email).put("password", password))
            .getJSONObject("result").getJSONObject("accessToken").getString("token")

    /** One REST call; returns the answer's envelope ({statusCode, result, error}). */
    fun call(method: String, path: String, body: JSONObject? = null, token: String? = null): JSONObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        return if (text.startsWith("{")) JSONObject(text) else JSONObject().put("statusCode", connection.responseCode)
    }
}
