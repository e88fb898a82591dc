/*
 * Parses the first integer audioOutputLevel value found across WebRTC stats reports into a new
 * AudioOutputLevel. The receiver's own volume is unused, so a default instance can act as the
 * parser.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.value

import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import org.webrtc.StatsReport

data class AudioOutputLevel(
    val volume: Int = UNDEFINED_AUDIO_OUTPUT_LEVEL,
) : AudioValue<AudioOutputLevel>() {
    override fun getParam(stats: Array<StatsReport>): AudioOutputLevel {
        val volume = findParams(
            AUDIO_OUTPUT_LEVEL,
            stats
        )?.value?.toIntOrNull() ?: run {
            // A missing entry or non-integer text such as "12.5" logs a warning and yields -1.
            LogcatListener.w(IllegalArgumentException("failed to get the value: $AUDIO_OUTPUT_LEVEL"))
            UNDEFINED_AUDIO_OUTPUT_LEVEL
        }
        return AudioOutputLevel(volume = volume)
    }

    companion object {
        const val AUDIO_OUTPUT_LEVEL = "audioOutputLevel"
        const val UNDEFINED_AUDIO_OUTPUT_LEVEL = -1
    }
}
