/*
 * Parses the first integer audioInputLevel value found across WebRTC stats reports into a new
 * AudioInputLevel. The receiver's own volume is unused, so a default instance can act as the
 * parser.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.value

import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import org.webrtc.StatsReport

data class AudioInputLevel(
    val volume: Int = UNDEFINED_AUDIO_OUTPUT_LEVEL,
) : AudioValue<AudioInputLevel>() {
    override fun getParam(stats: Array<StatsReport>): AudioInputLevel {
        val volume = findParams(
            AUDIO_INPUT_LEVEL,
            stats
        )?.value?.toIntOrNull() ?: run {
            // A missing entry or non-integer text such as "12.5" logs a warning and yields -1.
            LogcatListener.w(IllegalArgumentException("failed to get the value: $AUDIO_INPUT_LEVEL"))
            UNDEFINED_AUDIO_OUTPUT_LEVEL
        }
        return AudioInputLevel(volume = volume)
    }

    companion object {
        const val AUDIO_INPUT_LEVEL = "audioInputLevel"
        const val UNDEFINED_AUDIO_OUTPUT_LEVEL = -1
    }
}
