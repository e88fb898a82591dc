/*
 * Four fixed video/audio flag pairs that become the two OfferToReceive values in
 * MediaConstraintsSetting.
 */
package com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints

enum class VideoAudioSetting(val video: Boolean, val audio: Boolean) {
    VIDEO_SENDRECV_AUDIO_SENDRECV(true, true),
    VIDEO_RECVONLY_AUDIO_RECVONLY(false, false),
    VIDEO_SENDRECV_AUDIO_RECVONLY(true, false),
    VIDEO_RECVONLY_AUDIO_SENDRECV(false, true)
}
