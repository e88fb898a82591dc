/*
 * Client for the test server at the app's configured URL. It makes REST calls with JSON bodies,
 * uploads a file as multipart form data, and connects a Socket.IO client as another user. reset
 * runs before each test. logIn gives the bearer token that call, sendFile and Client take.
 */
package com.dorvario.testing

import com.dorvario.ucaas.R
import io.socket.client.IO
import io.socket.client.Socket
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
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

    /**
     * Read from the app's resources on every use, so it needs Robolectric's application to exist.
     * Paths are appended to it directly.
     */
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
        // Error statuses don't throw. Codes of 400 and above are read from the error stream, which
        // may be null and then gives empty text.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        // A body that is not a JSON object still yields an envelope holding only the status code,
        // so callers can check statusCode. For example, an empty 204 answer gives
        // {"statusCode":204}.
        return if (text.startsWith("{")) JSONObject(text) else JSONObject().put("statusCode", connection.responseCode)
    }

    /**
     * Sends a message with one file to a team chat (a thread too) as the user of [token], in the
     * multipart form the app sends; returns the message.
     */
    fun sendFile(chatId: Int, token: String, fileName: String, contentType: String, bytes: ByteArray, text: String = ""): JSONObject {
        // The boundary must not occur in text or bytes, or the server would split the body there.
        val boundary = "----stub-test-boundary"
        val connection = URL("$url/api/chats/$chatId/messages/send").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { out ->
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"text\"\r\n\r\n$text\r\n".toByteArray())
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$fileName\"\r\nContent-Type: $contentType\r\n\r\n".toByteArray())
            out.write(bytes)
            // The boundary followed by two dashes marks the end of the last part.
            out.write("\r\n--$boundary--\r\n".toByteArray())
        }
        // inputStream is read without checking the code, so an error status throws an IOException
        // here instead of returning an envelope.
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).getJSONObject("result")
    }

    /**
     * Another user's Socket.IO client, connected as the app connects (the token in the handshake
     * query); keeps the payloads of the [events] it listens to, in arrival order, as JSON text.
     */
    class Client(token: String, vararg events: String) : AutoCloseable {
        val received = CopyOnWriteArrayList<Pair<String, String>>()
        /**
         * The token goes in the handshake query as jwt, as the app sends it.
         */
        private val socket: Socket = IO.socket(url, IO.Options.builder().setQuery("jwt=$token").build())

        init {
            // Listeners are registered before connect, so no event after the handshake is missed.
            // Each payload's arguments are joined with commas, so a single JSON argument keeps its
            // own text.
            events.forEach { event -> socket.on(event) { args -> received.add(event to args.joinToString()) } }
            socket.connect()
            // Polls every 20 ms for up to ten seconds and throws IllegalStateException if the
            // socket never connects, so a constructed Client is always connected.
            val end = System.currentTimeMillis() + 10_000
            while (!socket.connected()) {
                check(System.currentTimeMillis() < end) { "the socket did not connect" }
                Thread.sleep(20)
            }
        }

        override fun close() {
            // Disconnecting ends this user's socket session, so it stops receiving events after
            // the test.
            socket.disconnect()
        }
    }
}
