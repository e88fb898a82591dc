/*
 * Plays a short DTMF tone for a keypad character through one shared `ToneGenerator` on the ring
 * stream, at volume 80 on its 0–100 scale.
 */
package com.dorvario.calls.utils.numpad

import android.media.AudioManager
import android.media.ToneGenerator
import javax.inject.Inject

class DtmfToneHelper @Inject constructor() {

    private val dtmfToneGenerator = ToneGenerator(AudioManager.STREAM_RING, 80)

    private val dtmfTones = mapOf(
        '0' to ToneGenerator.TONE_DTMF_0,
        '1' to ToneGenerator.TONE_DTMF_1,
        '2' to ToneGenerator.TONE_DTMF_2,
        '3' to ToneGenerator.TONE_DTMF_3,
        '4' to ToneGenerator.TONE_DTMF_4,
        '5' to ToneGenerator.TONE_DTMF_5,
        '+' to ToneGenerator.TONE_DTMF_5,
        '6' to ToneGenerator.TONE_DTMF_6,
        '7' to ToneGenerator.TONE_DTMF_7,
        '8' to ToneGenerator.TONE_DTMF_8,
        '9' to ToneGenerator.TONE_DTMF_9,
        '#' to ToneGenerator.TONE_DTMF_9,
    )

    fun play(character: Char) {
        // Any character missing from the map, such as '*', falls back to the tone for '1'.
        val tone = dtmfTones[character] ?: ToneGenerator.TONE_DTMF_1
        // Stopping first cuts off a tone still sounding from a quick earlier press, so each press
        // starts its own 100 ms tone.
        dtmfToneGenerator.stopTone()
        dtmfToneGenerator.startTone(tone, TONE_DURATION_MS)
    }

    companion object {
        private const val TONE_DURATION_MS = 100
    }
}
