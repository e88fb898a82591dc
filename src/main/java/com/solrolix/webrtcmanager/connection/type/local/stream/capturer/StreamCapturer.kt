/*
 * Drives a WebRTC camera capturer that feeds frames to a CapturerObserver supplied by the caller.
 * initCameraCapture releases any earlier capturer, stores the setting, and builds a new capturer
 * for the configured camera on a fresh SurfaceTextureHelper. start and stop then begin and end
 * capture using the size and fps derived from that setting. The shared state is isRun, cameraId
 * and isFrontCamera: start and stop are guarded by isRun, and switchCamera needs a running capture
 * and updates the camera fields only when the switch succeeds. dispose drops the capturer, so
 * initCameraCapture has to run again before start captures anything.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream.capturer

import android.content.Context

import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.connection.base.setting.capturer.InnerVideoCapturerSetting
import com.solrolix.webrtcmanager.connection.base.setting.capturer.VideoCapturerSetting
import com.solrolix.webrtcmanager.connection.base.setting.capturer.toInnerVideoCapturerSetting
import com.solrolix.webrtcmanager.manager.helper.enumerator.IEnumeratorHandler
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import java.util.UUID

import org.webrtc.CameraVideoCapturer
import org.webrtc.CapturerObserver
import org.webrtc.EglBase
import org.webrtc.SurfaceTextureHelper

import timber.log.Timber

internal class StreamCapturer(
    private val context: Context,
    private val eglBase: EglBase,
    private val enumeratorHandler: IEnumeratorHandler
) : IStreamCapturer {

    /**
     * Null before the first initCameraCapture and after dispose; every use goes through ?., so
     * calls made then do nothing.
     */
    private var capturer: CameraVideoCapturer? = null
    private var videoCaptureSetting: VideoCapturerSetting? = null

    /**
     * True from start until the next stop or dispose; it keeps startCapture and stopCapture from
     * being called twice in a row.
     */
    private var isRun = false
    /**
     * Together with isFrontCamera, tracks the active camera; both are set from the setting at init
     * and afterwards change only in onCameraSwitchDone.
     */
    private var cameraId: String? = null
    /**
     * Computed from the latest setting on each read; the defaults until initCameraCapture sets one.
     */
    private val innerVideoCaptureSetting: InnerVideoCapturerSetting
        get() = videoCaptureSetting?.toInnerVideoCapturerSetting(enumeratorHandler)
            ?: VideoCapturerSetting().toInnerVideoCapturerSetting(enumeratorHandler)
    private var isFrontCamera = true

    override fun initCameraCapture(setting: CapturerStreamSetting.Camera, capturerObserver: CapturerObserver) {
        // A capture from an earlier init is stopped and released, so start() runs the new one.
        stop()
        dispose()
        videoCaptureSetting = setting.videoCapturerSetting
        // Read once into a local because the getter rebuilds the inner setting on every access.
        val captureSetting = innerVideoCaptureSetting
        isFrontCamera = captureSetting.isFront
        // Every init creates a new helper under a random name.
        val helper = SurfaceTextureHelper.create(UUID.randomUUID().toString(), eglBase.eglBaseContext)

        cameraId = captureSetting.cameraId
        // The events handler only logs, so camera errors, disconnects and freezes are not reported
        // to callers.
        capturer =
            enumeratorHandler.enumerator.createCapturer(cameraId, object : CameraVideoCapturer.CameraEventsHandler {
                override fun onCameraError(errorDescription: String?) {
                    Timber.e("onCameraError $errorDescription")
                }

                override fun onCameraDisconnected() {
                    Timber.e("onCameraDisconnected")
                }

                override fun onCameraFreezed(reason: String?) {
                    Timber.e("onCameraFreezed $reason")
                }

                override fun onCameraOpening(openingCameraId: String?) {
                    Timber.i("onCameraOpening $openingCameraId")
                }

                override fun onFirstFrameAvailable() {
                    Timber.i("onFirstFrameAvailable")
                }

                override fun onCameraClosed() {
                    Timber.i("onCameraClosed")
                }
            })
        capturer?.initialize(helper, context, capturerObserver)
    }

    override fun start() {
        // Repeated start calls are ignored; size and fps are taken from the setting as it reads at
        // this moment.
        if (isRun) return
        val setting = innerVideoCaptureSetting
        capturer?.startCapture(setting.size.width, setting.size.height, setting.fps)
        isRun = true
    }

    override fun stop() {
        // Does nothing unless capture was started, so the stop() call in initCameraCapture has no
        // effect on a first init.
        if (!isRun) return
        capturer?.stopCapture()
        isRun = false
    }

    override fun switchCamera(cameraId: String?, onSwitchCamera: (isFrontCamera: Boolean) -> Unit) {
        // Without an explicit id, pick the first camera facing the other way
        val newCameraId = cameraId
            ?: enumeratorHandler.getFirstCamera(!isFrontCamera)?.cameraId
        // The same-id check comes first, so asking for the active camera returns silently.
        // Example: the front camera with id 1 is active and cameraId is null;
        // getFirstCamera(false) supplies the back camera's id, which differs, so the switch goes
        // ahead. If no camera faces the other way, newCameraId is null and the switch goes ahead
        // only when the current id is not null.
        if (this.cameraId == newCameraId) return
        // Only a running capture can switch; otherwise a warning is logged and no state changes.
        if (!isRun) return LogcatListener.w("switchCamera: camera is not running")
        capturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFront: Boolean) {
                // State changes only here, so on a switch error the old id and facing stay; the
                // callback receives the facing reported by the capturer.
                this@StreamCapturer.isFrontCamera = isFront
                this@StreamCapturer.cameraId = newCameraId
                onSwitchCamera(isFrontCamera)
            }

            override fun onCameraSwitchError(error: String?) {
                Timber.e(Throwable(error))
            }
        }, newCameraId)
    }

    /**
     * Does not call stopCapture itself; initCameraCapture calls stop() before this, and clearing
     * isRun lets a later start run again.
     */
    override fun dispose() {
        capturer?.dispose()
        capturer = null
        isRun = false
    }
}
