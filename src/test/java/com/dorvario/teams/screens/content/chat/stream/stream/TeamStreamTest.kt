/*
 * Runs team calls end to end: the app is Alice, while Bob and Carol join, mute, share screens,
 * record and invite only through StubServer REST calls made with their own tokens. joinCall
 * connects a user to a chat's call and posts an SDP offer whose msid label names that user's audio
 * and video tracks. That naming is how ShadowPeerConnection.setAudioLevel("bob-audio", …) later
 * reaches Bob's track. seenOnServer reads a member's call state back from the invite search, so
 * checks on Alice's camera, microphone and status go through the server. The bob field must be set
 * by joinCall before aliceSeen or bobInvitesAlice run.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import standin.webrtc.ShadowCamera2Enumerator
import standin.webrtc.ShadowPeerConnection

/**
 * Team calls (streams) from the app's start, against the backend stand-in and its media-server
 * stand-in; the other members act through the server's REST calls, publishing their own streams.
 */
class TeamStreamTest : AppTest() {

    /**
     * Chat ids and Alice's user id as the seeded server numbers them. Where joinCall is called,
     * user 2 is Bob and user 3 is Carol.
     */
    private val general = 1
    private val direct = 3
    private val aliceId = 1
    /**
     * Bob's token. Because it is lateinit, aliceSeen and bobInvitesAlice throw if no helper has
     * first joined Bob to a call.
     */
    private lateinit var bob: String

    @Before
    fun permissions() {
        // Granted before every test, so the app's own permission checks for the camera and audio
        // succeed without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** [email]'s user joins the call of [chatId] and publishes a stream labelled [label] (audio + video). */
    private fun joinCall(email: String, password: String, userId: Int, label: String, chatId: Int = general): String {
        val token = StubServer.logIn(email, password)
        StubServer.call("POST", "/api/webrtc/connect", JSONObject().put("chatId", chatId).put("cam", true).put("mic", true), token)
        // A minimal SDP with one audio and one video section. The msid lines put the tracks
        // label-audio and label-video under stream label, so label "bob" gives bob-audio and
        // bob-video.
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
        // first throws if userId is not in the chat's list; each entry carries cam, mic and
        // callStatus for one user.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getInt("id") == userId }
    }

    /**
     * Polls the server for how Bob sees Alice (user 1), so bob must already hold a token.
     */
    private fun aliceSeen(what: String, condition: (JSONObject) -> Boolean) =
        waitUntil("Alice $what for Bob") { condition(seenOnServer(bob, aliceId)) }

    private fun openGeneral() {
        logIn()
        click(R.id.teams_bottom_navigation)
        clickText("General Channel")
        waitForView<View>(R.id.call_btn)
    }

    /** Waits until CameraX is set up (the join step's preview, the voice call's camera check). */
    private fun waitForCamera() {
        // The provider's future completes in the background; the extra second of main-looper time
        // lets work posted after it complete before the test taps on.
        waitUntil("the camera provider") { ProcessCameraProvider.getInstance(app).isDone }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Bob is on the General Channel's call; Alice opens the chat and joins it by voice. */
    private fun voiceCallWithBob() {
        // Bob joins first, so the General Channel already has a running call when Alice opens it.
        bob = joinCall(StubServer.BOB, StubServer.BOB_PASSWORD, 2, "bob")
        openGeneral()
        waitForCamera()
        click(R.id.voice_call_btn)
    }

    /** Bob has started a call in his direct chat with Alice, which her Teams tab shows. */
    private fun bobsCallInTheDirectChat() {
        logIn()
        click(R.id.teams_bottom_navigation)
        // Bob joins the direct chat (3) only after Alice's list is up, so the change has to reach
        // the app over its socket, not through the first load.
        bob = joinCall(StubServer.BOB, StubServer.BOB_PASSWORD, 2, "bob", direct)
        // the call shows in the chat list: the app's socket is live
        waitForText(app.getString(R.string.teams_main_screen_direct_type_stream_run))
    }

    private fun bobInvitesAlice() =
        StubServer.call("POST", "/api/webrtc/invite", JSONObject().put("userIds", JSONArray().put(aliceId)), bob)

    /**
     * Reads the resource the shown drawable was created from, through Robolectric's shadow. When
     * several views share the id, the last one found is used.
     */
    private fun icon(id: Int): Int = shadowOf(findViews<ImageView>(id).last().drawable).createdFromResId

    /**
     * True while any view with the id exists, which is how marks such as the speaker border and
     * the mute icon are seen to appear and go.
     */
    private fun shown(id: Int): Boolean = findView<View>(id) != null

    private fun text(id: Int): String? = findView<TextView>(id)?.text?.toString()

    /**
     * The camera capturer most recently created through ShadowCamera2Enumerator, or null before
     * any; tests read isCapturing and isFrontCamera from it.
     */
    private fun capturer() = ShadowCamera2Enumerator.lastCapturer()

    /**
     * The item is tapped only after the menu button, since the item exists only while the menu is
     * open.
     */
    private fun menu(item: Int) {
        click(R.id.menu_btn)
        click(item)
    }

    @Test
    fun videoCallFromAChatJoinSettingsThenTheGridWithTheSpeaker() {
        // Bob and Carol join before Alice, in that order, and that order is what the grid is later
        // expected to show.
        bob = joinCall(StubServer.BOB, StubServer.BOB_PASSWORD, 2, "bob")
        joinCall("carol@example.test", "carol-pass", 3, "carol")
        openGeneral()
        click(R.id.call_btn)

        // the join step: camera and microphone on (the first run's setting); microphone off, back camera
        waitForView<View>(R.id.join_stream_btn)
        waitForCamera()
        // On a first run both toggles start on, so their icons are the on-state resources
        // ic_camera and ic_mic.
        assertEquals(R.drawable.ic_camera, icon(R.id.change_state_camera_btn))
        assertEquals(R.drawable.ic_mic, icon(R.id.change_state_microphone_btn))
        click(R.id.change_state_microphone_btn)
        click(R.id.switch_camera_btn)
        // The microphone icon changes asynchronously after the tap, so it is polled rather than
        // asserted.
        waitUntil("the microphone off") { icon(R.id.change_state_microphone_btn) == R.drawable.ic_mic_off }
        // After the camera switch, CameraX is waited for again before joining.
        waitForCamera()
        click(R.id.join_stream_btn)

        // on the call as set: camera on (the back one), microphone off
        waitForView<View>(R.id.control_container)
        aliceSeen("on the call") { it.getString("callStatus") == "ON_CALL" }
        // Read once Alice shows as ON_CALL, so cam and mic reflect what the join step chose:
        // camera on, microphone off.
        assertTrue(seenOnServer(bob, aliceId).getBoolean("cam"))
        assertFalse(seenOnServer(bob, aliceId).getBoolean("mic"))
        waitUntil("the back camera capturing") { capturer()?.isCapturing == true }
        // The back camera was picked on the join step, so the running capturer must not be the
        // front one.
        assertFalse(capturer()!!.isFrontCamera)

        // the grid: me, then Bob and Carol in the order they came; nobody speaks until Bob's level rises
        waitUntil("the grid: Alice, Bob, Carol") {
            // Surface 1 is the local user, followed by the remote users in the order they joined.
            listOf(R.id.stream_surface1_name, R.id.stream_surface2_name, R.id.stream_surface3_name).map(::text) ==
                listOf("Alice Anders", "Bob Brooks", "Carol Chen")
        }
        assertFalse(shown(R.id.stream_surface2_border))
        // Raising the level of the track named bob-audio (from joinCall's SDP) should put the
        // speaker border on Bob's surface 2, while Carol's surface 3 stays unmarked. Setting it to
        // 100 afterwards should take the border away.
        ShadowPeerConnection.setAudioLevel("bob-audio", 5000)
        waitForView<View>(R.id.stream_surface2_border)
        assertFalse(shown(R.id.stream_surface3_border))
        ShadowPeerConnection.setAudioLevel("bob-audio", 100)
        waitUntil("Bob silent again") { !shown(R.id.stream_surface2_border) }

        // Bob mutes (his microphone's mark shows); Carol leaves (her place goes)
        assertFalse(shown(R.id.stream_surface2_mic))
        // Bob turns his microphone off through the server; the mute mark on his surface 2 is the
        // expected result.
        StubServer.call("POST", "/api/webrtc/devices", JSONObject().put("cam", true).put("mic", false), bob)
        waitForView<View>(R.id.stream_surface2_mic)
        StubServer.call("POST", "/api/webrtc/disconnect", JSONObject(), StubServer.logIn("carol@example.test", "carol-pass"))
        // With Carol gone only two members remain, and the screen switches from the grid to the
        // one-to-one layout with a local and a remote name.
        waitUntil("Alice and Bob one to one") { text(R.id.local_stream_name) == "Alice Anders" && text(R.id.remote_stream_name) == "Bob Brooks" }
        click(R.id.hang_up_call_btn)
    }

    @Test
    fun voiceCallMuteCameraSwitchRecordingThenHangUp() {
        voiceCallWithBob()

        // a voice call joins at once: microphone on, camera off
        waitForView<View>(R.id.control_container)
        // A voice call skips the join step, so the server state is checked as soon as the call
        // controls appear.
        aliceSeen("on the call with the microphone only") {
            it.getString("callStatus") == "ON_CALL" && it.getBoolean("mic") && !it.getBoolean("cam")
        }
        click(R.id.change_state_microphone_btn)
        aliceSeen("muted") { !it.getBoolean("mic") }
        assertEquals(R.drawable.ic_mic_off, icon(R.id.change_state_microphone_btn))
        click(R.id.change_state_microphone_btn)
        aliceSeen("unmuted") { it.getBoolean("mic") }
        click(R.id.change_state_camera_btn)
        aliceSeen("with the camera on") { it.getBoolean("cam") }
        // the voice call picks the front camera only if CameraX finds one (none under Robolectric)
        waitUntil("the back camera capturing") { capturer()?.isCapturing == true && !capturer()!!.isFrontCamera }
        click(R.id.switch_camera_btn)
        waitUntil("the front camera") { capturer()?.isFrontCamera == true }
        click(R.id.change_state_camera_btn)
        aliceSeen("with the camera off") { !it.getBoolean("cam") }
        // Turning the camera off keeps the capturer object but stops it, so the check needs
        // isCapturing to be false on a capturer that is not null.
        waitUntil("the camera stopped") { capturer()?.isCapturing == false }

        // recording: mine, stopped; then Bob's, which only he may stop
        menu(R.id.record_call_btn)
        // The recording label names who records; its disappearing afterwards marks the stop.
        waitForText("You are recording")
        menu(R.id.record_call_btn)
        waitUntil("the recording stopped") { !shown(R.id.who_record_stream_tv) }
        // Bob starts a recording with his own token, so Alice's later attempt to stop it must be
        // refused with a message.
        StubServer.call("POST", "/api/recorder/start", token = bob)
        waitForText("Bob Brooks is recording")
        menu(R.id.record_call_btn)
        waitForText("Only the member who started the recording can stop it.")

        click(R.id.hang_up_call_btn)
        waitUntil("the call sheet closed") { !shown(R.id.control_container) }
        // Once Alice has left, the server reports her callStatus as an empty string.
        aliceSeen("off the call") { it.getString("callStatus") == "" }
    }

    @Test
    fun bobsSharedScreenOpensInTheWideView() {
        voiceCallWithBob()
        waitUntil("Bob on Alice's screen") { text(R.id.remote_stream_name) == "Bob Brooks" }
        // A video-only offer under stream label bob-screen, posted to the screen-share endpoint,
        // so Alice receives Bob's shared screen as a separate stream.
        val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendrecv\r\na=ssrc:3 msid:bob-screen bob-screen-video\r\n"
        StubServer.call("POST", "/api/webrtc/screenshare/offer", JSONObject().put("targetUserId", 2).put("offer", sdp), bob)
        var expand: View? = null
        waitUntil("the sharing mark on Bob's place") {
            // Any shown view, in any window, whose resource name ends in expand_sharing_btn
            // counts; expand keeps the one found so that it can be clicked after the wait.
            expand = windowRoots().flatMap { shownViews(it) }.firstOrNull {
                it.id != View.NO_ID && app.resources.getResourceEntryName(it.id).endsWith("expand_sharing_btn")
            }
            expand != null
        }
        // the button that leaves the wide view shows in landscape only
        assertEquals(null, findView<View>(R.id.hide_stream_btn))
        // the app asks for landscape, and the phone turns
        RuntimeEnvironment.setQualifiers("+land")
        expand!!.performClick()
        // The click itself requests sensor landscape from the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        waitUntil("Bob's screen in the wide view") { text(R.id.screen_sharing_name) == "Bob Brooks" }
        waitForView<View>(R.id.hide_stream_btn)
    }

    @Test
    fun invitingMembersFromTheCall() {
        voiceCallWithBob()
        waitForView<View>(R.id.control_container)
        menu(R.id.invite_members_btn)

        // Bob, on the call, can't be marked; Carol can
        fun check(name: String) = findViews<TextView>(R.id.title_tv).lastOrNull { it.text == name }
            ?.let { (it.parent as View).findViewById<CheckBox>(R.id.choice_cb) }
        // check finds the last title equal to name and the checkbox beside it, both children of
        // one parent, or null when the name isn't shown. Bob's checkbox is disabled because he is
        // already on the call.
        waitUntil("Bob shown as on the call") { check("Bob Brooks")?.isEnabled == false }
        typeText(R.id.search_src_text, "car")
        // Searching "car" must drop Dan from the list and leave Carol selectable.
        waitUntil("the search") { check("Dan Diaz") == null && check("Carol Chen")?.isEnabled == true }
        check("Carol Chen")!!.performClick()
        waitUntil("Carol marked") { check("Carol Chen")?.isChecked == true }
        click(R.id.invite_to_call_btn)
        // Carol's (user 3) callStatus, as Bob reads it, becomes INVITED once Alice's invite
        // reaches the server.
        waitUntil("Carol invited") { seenOnServer(bob, 3).getString("callStatus") == "INVITED" }
        waitUntil("the invite sheet closed") { !shown(R.id.invite_to_call_btn) }
        click(R.id.hang_up_call_btn)
    }

    @Test
    fun aCallDeclinedOnItsNotificationsScreenLeavesLaterInvitesRinging() {
        bobsCallInTheDirectChat()
        // The tapped call notification: MainActivity is on top, so Android hands it to onNewIntent
        val tapped = Intent(app, MainActivity::class.java).setAction("action.SHOW_INCOMING_VIDEO_CALL_SCREEN")
            .putExtra("category", "incoming-voice-call").putExtra("content", "{\"chatId\":$direct}")
        // Delivers the notification's intent to the running activity, the way Android delivers it
        // to an activity already on top; chatId 3 is the direct chat.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, tapped)
        waitForView<View>(R.id.answer_call_btn)
        // On the incoming-call screen the hang-up button declines the call.
        click(R.id.hang_up_call_btn)
        waitUntil("the incoming-call screen closed") { !shown(R.id.answer_call_btn) }

        // A later invite must still bring the answer screen back, so declining from the
        // notification left nothing that blocks it.
        bobInvitesAlice()
        waitForView<View>(R.id.answer_call_btn)
    }

    @Test
    fun anInviteRingsDeclinedThenAccepted() {
        bobsCallInTheDirectChat()
        // Alice's callStatus in the direct chat, read through Bob's token.
        fun alice() = seenOnServer(bob, aliceId, direct).getString("callStatus")

        bobInvitesAlice()
        waitForView<View>(R.id.answer_call_btn)
        click(R.id.hang_up_call_btn)
        // Declining clears Alice's status on the server back to an empty string.
        waitUntil("Alice no longer invited") { alice() == "" }
        waitUntil("the ringing sheet closed") { !shown(R.id.answer_call_btn) }

        bobInvitesAlice()
        click(R.id.answer_call_btn)
        // Answering leads to the same join step that a call started from a chat uses, so CameraX
        // is awaited before joining.
        waitForView<View>(R.id.join_stream_btn)
        waitForCamera()
        click(R.id.join_stream_btn)
        waitUntil("Alice on the call") { alice() == "ON_CALL" }
        waitUntil("Bob on Alice's screen") { text(R.id.remote_stream_name) == "Bob Brooks" }
        click(R.id.hang_up_call_btn)
    }
}
