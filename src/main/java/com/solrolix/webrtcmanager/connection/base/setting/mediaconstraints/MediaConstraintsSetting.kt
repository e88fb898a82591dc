/*
 * Turns a list of key/value pairs and a video/audio choice into a WebRTC MediaConstraints object.
 * Instances come only from the companion's build, which runs a block on a new Builder and copies
 * its list and choice into a fresh instance. getDefault and onlyVideoAudioSetting are shortcuts
 * over build. Each read of mediaConstraints makes a new object.
 */
package com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints

import org.webrtc.MediaConstraints

class MediaConstraintsSetting private constructor() {

    companion object {
        private const val OFFER_TO_RECEIVE_VIDEO = "OfferToReceiveVideo"
        private const val OFFER_TO_RECEIVE_AUDIO = "OfferToReceiveAudio"

        fun getDefault()
                = onlyVideoAudioSetting(
                 VideoAudioSetting.VIDEO_SENDRECV_AUDIO_SENDRECV
            )

        fun onlyVideoAudioSetting(onlyVideoAudioSetting: VideoAudioSetting)
                = build {
                    videoAudioSetting = onlyVideoAudioSetting
                }

        /**
         * The block runs on the builder before build(), so only values set inside the block reach
         * the instance.
         */
        fun build(block: Builder.() -> Unit): MediaConstraintsSetting {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    private var _settingList = mutableListOf<Setting>()
    private var _videoAudioSetting = VideoAudioSetting.VIDEO_SENDRECV_AUDIO_SENDRECV

    data class Setting(val key: String, val value: String)

    class Builder {
        private val settingList = mutableListOf<Setting>()
        var videoAudioSetting = VideoAudioSetting.VIDEO_SENDRECV_AUDIO_SENDRECV

        fun addSetting(setting: Setting): Builder {
            settingList.add(setting)
            return this
        }

        fun build(): MediaConstraintsSetting {
            return MediaConstraintsSetting().apply {
                _settingList = settingList
                _videoAudioSetting = videoAudioSetting
            }
        }
    }

    val mediaConstraints: MediaConstraints
        get() {
        val mediaConstraints = MediaConstraints()
        val mandatoryList = mediaConstraints.mandatory

            // Custom pairs go in first, in insertion order. A custom OfferToReceive key is kept,
            // and the fixed entry is still added after it.
            _settingList.forEach {
                mandatoryList.add(MediaConstraints.KeyValuePair(it.key, it.value))
            }

            // Boolean toString gives "true" or "false", so VIDEO_SENDRECV_AUDIO_RECVONLY gives
            // OfferToReceiveVideo "true" and OfferToReceiveAudio "false".
            mandatoryList.add(MediaConstraints.KeyValuePair(OFFER_TO_RECEIVE_VIDEO, this._videoAudioSetting.video.toString()))
            mandatoryList.add(MediaConstraints.KeyValuePair(OFFER_TO_RECEIVE_AUDIO, this._videoAudioSetting.audio.toString()))

            return mediaConstraints
    }
}
