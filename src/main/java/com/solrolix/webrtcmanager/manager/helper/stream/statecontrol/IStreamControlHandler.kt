/*
 * Declares camera switching and video and audio toggling per stream, with the stream id defaulting
 * to null.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.statecontrol

interface IStreamControlHandler {

    fun switchCamera(streamId : String? = null, cameraId: String? = null)

    fun enableVideo(streamId : String? = null, isEnable : Boolean)

    fun enableAudio(streamId: String? = null, isEnable: Boolean)
}
