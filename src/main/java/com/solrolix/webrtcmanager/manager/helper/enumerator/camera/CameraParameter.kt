/*
 * Holds one capture format as size, frame-rate bounds and image format, converted from WebRTC's
 * CaptureFormat.
 */
package com.solrolix.webrtcmanager.manager.helper.enumerator.camera

import org.webrtc.CameraEnumerationAndroid.CaptureFormat

data class CameraParameter(
    val size: Size,
    val fps: Fps,
    val imageFormat: Int
) {

    data class Size(
        val height: Int,
        val width: Int
    ) {
        companion object {
            val default
                get() = Size(1080, 1920)
        }
    }

    data class Fps(
        val max: Int,
        val min: Int
    )
}

fun CaptureFormat.toCameraParameter(): CameraParameter {
    return CameraParameter(
        size = CameraParameter.Size(
            this.height,
            this.width
        ),
        fps = CameraParameter.Fps(
            this.framerate.max.div(1000f).toInt(),
            this.framerate.min.div(1000f).toInt()
        ),
        imageFormat = this.imageFormat
    )
}
