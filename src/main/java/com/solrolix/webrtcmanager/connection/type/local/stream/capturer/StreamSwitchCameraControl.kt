/*
 * Lets callers switch cameras, with a callback that reports whether the new camera faces the
 * front.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream.capturer

interface StreamSwitchCameraControl {
    fun switchCamera(cameraId: String?, onSwitchCamera: (isFrontCamera: Boolean) -> Unit)
}
