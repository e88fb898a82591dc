/*
 * Camera capture lifecycle: initCameraCapture connects a camera to an observer, start and stop
 * turn frame delivery on and off, switchCamera changes cameras, and dispose releases the capturer.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream.capturer

import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.impl.Disposable

import org.webrtc.CapturerObserver

interface IStreamCapturer : Disposable {
    fun initCameraCapture(setting: CapturerStreamSetting.Camera, capturerObserver: CapturerObserver)

    fun start()
    fun stop()
    fun switchCamera(cameraId: String?, onSwitchCamera: (isFrontCamera: Boolean) -> Unit)
}
