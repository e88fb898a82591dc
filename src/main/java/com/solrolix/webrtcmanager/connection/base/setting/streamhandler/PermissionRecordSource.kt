/*
 * Records whether recording video and audio is granted; getDefault grants both.
 */
package com.solrolix.webrtcmanager.connection.base.setting.streamhandler

data class PermissionRecordSource(val isGrantedRecordVideo: Boolean, val isGrantedRecordAudio: Boolean) {
    companion object {
        fun getDefault() = PermissionRecordSource(
            isGrantedRecordVideo = true,
            isGrantedRecordAudio = true
        )
    }
}
