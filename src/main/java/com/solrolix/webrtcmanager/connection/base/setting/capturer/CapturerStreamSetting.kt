/*
 * Sealed choice of capture source: a configurable camera, or Sreencast with no settings.
 */
package com.solrolix.webrtcmanager.connection.base.setting.capturer

sealed class CapturerStreamSetting {

    companion object {
        /**
         * The getter builds a new Camera on each access.
         */
        val default get() = Camera()
    }

    class Camera(
        val videoCapturerSetting: VideoCapturerSetting = VideoCapturerSetting()
    ) : CapturerStreamSetting()

    class Sreencast : CapturerStreamSetting()
}
