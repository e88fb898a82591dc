/*
 * Drives the Calls tab end to end. Each test logs in through AppTest helpers, presses or pastes a
 * number, and checks both the screen and what StandInSipServer recorded: registrations, invites,
 * DTMF and transport. The server is reset before every test, so its lists hold only that test's
 * traffic. Time moves only through the main looper, and advance() idles it for whole seconds,
 * which is what makes the call timer tick. Tests that place or answer a call grant RECORD_AUDIO
 * first; the one that doesn't walks the denial path instead.
 */
package com.dorvario.calls

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.ToneGenerator
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvario.calls.utils.numpad.CharacterButton
import com.dorvario.calls.utils.numpad.NumPad
import com.dorvario.testing.AppTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.StandInSipServer
import org.linphone.core.TransportType
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator

class CallsTabTest : AppTest() {

    @Before
    fun freshSipServer() {
        // Without this reset, assertions such as calls.isEmpty() or calls.last() could see calls
        // left over from an earlier test.
        StandInSipServer.reset()
    }

    /** Presses the keys of the NumPad in the topmost window (the call sheet's over the dial pad's). */
    private fun pressKeys(keys: String) {
        waitForView<NumPad>(R.id.num_pad)
        val pad = findViews<NumPad>(R.id.num_pad).last()
        // Each character is matched against a child's CharacterButton value. first() throws
        // NoSuchElementException when the pad has no key for it, so keys may only use characters
        // the pad shows.
        keys.forEach { key ->
            (0 until pad.childCount).map { pad.getChildAt(it).findViewById<CharacterButton>(R.id.number_button) }
                .first { it.value == key }.performClick()
        }
        // Lets the work the clicks posted to the main looper finish before the caller reads the
        // shown number or the server's state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun numberShown(): String = findViews<TextView>(R.id.number_tv).first().text.toString()

    /**
     * Nothing else moves the looper's clock, so the call timer assertions depend on these explicit
     * steps.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openCallsWithRegistration() {
        logIn()
        waitForView<NumPad>(R.id.num_pad)
        // Calls are placed only after the app's account is registered as u101, so an invite never
        // races the registration.
        waitUntil("SIP registration of Alice (u101)") { StandInSipServer.registeredUsers.contains("u101") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun dialPadTypesWithTonesFormatsAndDeletes() {
        openCallsWithRegistration()
        // twelve keys, three to a row, filling the pad
        val pad = waitForView<NumPad>(R.id.num_pad)
        val keys = (0 until pad.childCount).map { pad.getChildAt(it) }
        // Gives each of the first three keys its column from its centre. Example: pad 900 px wide
        // with 300 px keys gives centres 150, 450 and 750; times 3 divided by 900, these are
        // columns 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), keys.take(3).map { (it.left + it.width / 2) * 3 / pad.width })
        // Every key lies inside the pad and is at least about a third of its width, with 3 px
        // allowed for rounding. Example: pad 1000 px with 333 px keys gives 999 > 997.
        assertTrue(keys.all { it.right <= pad.width && it.bottom <= pad.height && it.width * 3 > pad.width - 3 })
        pressKeys("2125550123")
        // Ten pressed digits come back in the (XXX) XXX-XXXX form, and each press plays one DTMF
        // tone: ten presses give ten tones, the first for the digit 2.
        assertEquals("(212) 555-0123", numberShown())
        val tones = ShadowToneGenerator.getPlayedTones()
        assertEquals(10, tones.size)
        assertEquals(ToneGenerator.TONE_DTMF_2, tones.first().type())
        click(R.id.delete_btn)
        // Delete drops the last digit, and the remaining nine digits are reformatted.
        assertEquals("(212) 555-012", numberShown())
    }

    @Test
    fun pasteTakesANumberFromTheClipboard() {
        logIn()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun paste(text: String) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text))
            // A long click on the number field opens its text menu; the Paste item is found by the
            // platform's own string.
            waitForView<TextView>(R.id.number_tv).performLongClick()
            clickTextOnTop(app.getString(android.R.string.paste))
        }
        // An empty clip and a clip without digits are each refused with their own toast.
        paste("")
        assertEquals(app.getString(R.string.enter_number_clipboard_empty), ShadowToast.getTextOfLatestToast())
        paste("no digits here")
        assertEquals(app.getString(R.string.enter_number_invalid_number_to_paste), ShadowToast.getTextOfLatestToast())
        // Digits are picked out of surrounding text and shown in the same format as typed ones,
        // while a number with a +1 prefix keeps its international form.
        paste("call me at 212-555-0123 today")
        assertEquals("(212) 555-0123", numberShown())
        paste("office: +1 650-253-0000")
        assertEquals("+1 650-253-0000", numberShown())
    }

    @Test
    fun callANumberThroughToHangUp() {
        openCallsWithRegistration()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        pressKeys("2125550123")
        click(R.id.call_btn)
        waitForText(app.getString(R.string.call_sip_status_connecting))
        // The invite reaches the server asynchronously, hence the wait before calls.last(). Its
        // username is the bare digits, without the shown formatting.
        waitUntil("the invite") { StandInSipServer.calls.isNotEmpty() }
        val call = StandInSipServer.calls.last()
        assertEquals("2125550123", call.remoteAddress.username)
        // Worked timer: one second after connecting the sheet shows 00:00, one more gives 00:01,
        // and 74 more make 75 seconds, shown as 01:15.
        advance(1)
        waitForText("00:00")
        advance(1)
        waitForText("00:01")
        advance(74)
        waitForText("01:15")

        click(R.id.microphone_btn)
        // The toggles are checked on the call's core and output device, not just on the buttons.
        assertFalse(call.core.isMicEnabled)
        click(R.id.speaker_btn)
        assertEquals(AudioDevice.Type.Speaker, call.outputAudioDevice?.type)
        click(R.id.num_pad_btn)
        // The in-call keys go to the topmost NumPad and reach the server as DTMF, recorded in
        // order as number:digit.
        pressKeys("5#")
        assertEquals("5#", waitForView<TextView>(R.id.num_pad_input_tv).text.toString())
        assertEquals(listOf("2125550123:5", "2125550123:#"), StandInSipServer.receivedDtmf)

        click(R.id.hang_up_call_btn)
        // The call is released at once, but the sheet closes later, hence the wait.
        assertEquals(Call.State.Released, call.state)
        waitUntil("the call sheet to close") { findView<View>(R.id.hang_up_call_btn) == null }
    }

    @Test
    fun microphoneDeniedForGoodLeadsToAppSettings() {
        logIn()
        pressKeys("123")
        click(R.id.call_btn)
        // RECORD_AUDIO was never granted, so pressing call asks for it. The denial is handed
        // straight to the activity, as the system dialog would do.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The dialog shown after the denial offers app settings. Its button must start
        // ACTION_APPLICATION_DETAILS_SETTINGS, and no invite may have been sent.
        clickTextOnTop(app.getString(R.string.enter_number_record_audio_dialog_permission_settings_btn))
        waitUntil("app settings to open") {
            shadowOf(activity).peekNextStartedActivity()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        assertTrue(StandInSipServer.calls.isEmpty())
    }

    @Test
    fun incomingCallOpensTheSheetAndIsAnswered() {
        openCallsWithRegistration()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // !! fails the test at once if nothing could be rung. The display name in the SIP address
        // is what the sheet must show.
        val call = StandInSipServer.ringIncomingCall("\"Bob\" <sip:u102@localhost>")!!
        waitForText(app.getString(R.string.call_sip_status_incoming_call))
        waitForText("Bob")
        click(R.id.answer_call_btn)
        // The answer completes only once the looper moves a second on; the call then reaches
        // StreamsRunning and the timer starts at 00:00.
        advance(1)
        waitUntil("the call to be answered") { call.state == Call.State.StreamsRunning }
        waitForText("00:00")
    }

    @Test
    fun answeringClosesARunningTeamCallFirst() {
        openCallsWithRegistration()
        // CAMERA is granted as well, since the team call's stream is joined before the SIP call
        // rings.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        click(R.id.teams_bottom_navigation)
        clickText("Bob Brooks")
        click(com.dorvario.teams.R.id.call_btn)
        click(com.dorvario.teams.R.id.join_stream_btn)
        waitForView<View>(com.dorvario.teams.R.id.dialog_bottom_sheet_team_stream_layout)

        val call = StandInSipServer.ringIncomingCall("sip:u102@localhost")!!
        click(R.id.answer_call_btn)
        // Answering first closes the team stream sheet. At that point the SIP call is still
        // IncomingReceived, and it is answered only after the looper advances.
        waitUntil("the team call to close") { findView<View>(com.dorvario.teams.R.id.dialog_bottom_sheet_team_stream_layout) == null }
        assertEquals(Call.State.IncomingReceived, call.state)
        advance(1)
        waitUntil("the answer") { call.state == Call.State.StreamsRunning }
    }

    @Test
    fun customerNumberBroadcastDialsIt() {
        openCallsWithRegistration()
        // what the customer chat's call button sends
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("action.CALL_PHONE_NUMBER").putExtra("extra.PHONE_NUMBER", "+15557770001"))
        waitForText(app.getString(R.string.call_sip_status_connecting))
        waitUntil("the invite to the customer") { StandInSipServer.calls.any { it.remoteAddress.username == "+15557770001" } }
    }

    @Test
    fun recentCallsAndACallHistory() {
        logIn()
        click(R.id.open_recent_calls_btn)
        waitForText(app.getString(R.string.calls_main_screen_tab_all))
        waitForText(app.getString(R.string.calls_main_screen_tab_missed))
        // Moves the clock two seconds before clicking the text 1; two history entries must then be
        // shown.
        advance(2)
        clickText("1")
        waitForText("13.02.2021")
        waitForText("01.01.2020")
    }

    @Test
    fun callSettingsChooseTheTransportOfTheNextCall() {
        openCallsWithRegistration()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(R.id.open_settings_btn)
        // UDP is shown as the preset. After choosing TCP and going back, the next call's account
        // parameters on its SIP core must carry Tcp.
        waitForText("UDP")
        clickText(app.getString(R.string.pref_key_call_transport_type_title))
        clickTextOnTop("TCP")
        waitForText("TCP")
        click(R.id.arrow_back)
        pressKeys("2125550123")
        click(R.id.call_btn)
        waitUntil("the invite") { StandInSipServer.calls.isNotEmpty() }
        assertEquals(TransportType.Tcp, StandInSipServer.calls.last().core.defaultAccount?.params?.transport)
    }
}
