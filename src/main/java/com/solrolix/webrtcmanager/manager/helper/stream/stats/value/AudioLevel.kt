/*
 * Builds an AudioLevel from WebRTC stats reports, preferring an integer audioInputLevel and
 * falling back to audioOutputLevel. A new instance is returned each time.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.value

import org.webrtc.StatsReport

data class AudioLevel(
    val volume: Int = UNDEFINED_AUDIO_OUTPUT_LEVEL,
) : AudioValue<AudioLevel>() {
    override fun getParam(stats: Array<StatsReport>): AudioLevel {
        val volume = findParams(
            AUDIO_INPUT_LEVEL,
            stats
        )?.value?.toIntOrNull() ?: findParams(
                AUDIO_OUTPUT_LEVEL,
                stats
            )?.value?.toIntOrNull() ?: run {
            // Reached only when neither key parses as an integer. Unlike the single-key classes,
            // no warning is logged before returning -1.
            UNDEFINED_AUDIO_OUTPUT_LEVEL
        }
        return AudioLevel(volume = volume)
    }

    companion object {
        const val AUDIO_INPUT_LEVEL = "audioInputLevel"
        const val AUDIO_OUTPUT_LEVEL = "audioOutputLevel"
        const val UNDEFINED_AUDIO_OUTPUT_LEVEL = -1
    }
}
