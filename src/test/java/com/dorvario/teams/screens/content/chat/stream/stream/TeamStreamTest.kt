package com.dorvario.teams.screens.content.chat.stream.stream

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDrawable
import standin.webrtc.ShadowCamera2Enumerator
import standin.webrtc.ShadowPeerConnection

/**
 * Team calls (streams) from the app's start, against the backend stand-in and its media-server
 * stand-in; the other members act through the server's REST calls, publishing their own streams.
 */
class TeamStreamTest : AppTest() {

    @org.junit.Before
    fun debugLogs() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
    }

    private val general = 1
    private val aliceId = 1

    /** [email]'s user joins the call of [chatId] and publishes a stream labelled [label] (audio + video). */
    private fun joinCall(email: String, password: String, userId: Int, label: String, chatId: Int = general): String {
        val token = StubServer.logIn(email, password)
        StubServer.call("POST", "/api/webrtc/connect", JSONObject().put("chatId", chatId).put("cam", true).put("mic", true), token)
        val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\na=ssrc:1 msid:$label $label-audio\r\n" +
            "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendrecv\r\na=ssrc:2 msid:$label $label-video\r\n"
        StubServer.call("POST", "/api/webrtc/offer", JSONObject().put("targetUserId", userId).put("offer", sdp), token)
        return token
    }

    /** The call state of [userId] in [chatId] as another member sees it on the server: {cam, mic, callStatus}. */
    private fun seenOnServer(token: String, userId: Int, chatId: Int = general): JSONObject {
        val list: JSONArray = StubServer.call("GET", "/api/webrtc/invite/search?chatId=$chatId", token = token)
            .getJSONObject("result").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getInt("id") == userId }
    }

    private fun openChat(title: String) {
        click(R.id.teams_bottom_navigation)
        clickText(title)
        waitForView<View>(R.id.call_btn)
    }

    /** Waits until the join step's camera preview is set up (CameraX starts, then the preview binds). */
    private fun waitForPreview() {
        waitUntil("the camera preview") { ProcessCameraProvider.getInstance(app).isDone }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun icon(id: Int): Int = shadowOf(findViews<ImageView>(id).last().drawable as android.graphics.drawable.Drawable).createdFromResId

    private fun shown(id: Int): Boolean = findView<View>(id) != null

    @Test
    fun videoCallFromAChatJoinSettingsThenTheGridWithTheSpeaker() {
        val bob = joinCall(StubServer.BOB, StubServer.BOB_PASSWORD, 2, "bob")
        joinCall("carol@example.test", "carol-pass", 3, "carol")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        logIn()
        openChat("General Channel")
        click(R.id.call_btn)

        // the join step: camera and microphone on (the first run's setting), my avatar
        waitForView<View>(R.id.join_stream_btn)
        waitForPreview()
        assertEquals(R.drawable.ic_camera, icon(R.id.change_state_camera_btn))
        assertEquals(R.drawable.ic_mic, icon(R.id.change_state_microphone_btn))
        click(R.id.change_state_microphone_btn)
        click(R.id.switch_camera_btn)
        waitUntil("the microphone off") { icon(R.id.change_state_microphone_btn) == R.drawable.ic_mic_off }
        waitForPreview()
        click(R.id.join_stream_btn)

        // on the call as set: camera on (the back one), microphone off
        waitForView<View>(R.id.control_container)
        waitUntil("Alice on the call for Bob") { seenOnServer(bob, aliceId).getString("callStatus") == "ON_CALL" }
        val alice = seenOnServer(bob, aliceId)
        assertTrue(alice.getBoolean("cam"))
        assertFalse(alice.getBoolean("mic"))
        waitUntil("the back camera capturing") { ShadowCamera2Enumerator.lastCapturer()?.isCapturing == true }
        assertFalse(ShadowCamera2Enumerator.lastCapturer()!!.isFrontCamera)

        // the grid: me, then Bob and Carol in the order they were on the call; nobody speaks
        waitForText("Bob Brooks")
        waitForText("Carol Chen")
        waitForText("Alice Anders")
        assertFalse(shown(R.id.stream_surface2_border))
        ShadowPeerConnection.setAudioLevel("bob-audio", 5000)
        waitForView<View>(R.id.stream_surface2_border)
        assertFalse(shown(R.id.stream_surface3_border))
        ShadowPeerConnection.setAudioLevel("bob-audio", 100)
        waitUntil("Bob silent again") { !shown(R.id.stream_surface2_border) }
    }
}
