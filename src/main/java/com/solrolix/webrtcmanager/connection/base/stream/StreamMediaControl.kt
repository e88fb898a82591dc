/*
 * Turns the handler's first video or audio track on or off.
 */
package com.solrolix.webrtcmanager.connection.base.stream

interface StreamMediaControl {
    fun enableVideo(isEnable: Boolean)
    fun enableAudio(isEnable: Boolean)
}
