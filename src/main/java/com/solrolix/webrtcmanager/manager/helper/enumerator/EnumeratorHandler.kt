/*
 * Wraps WebRTC's Camera2Enumerator. It lists each camera as a Front or Back CameraInfo with its
 * capture formats, and answers lookups against that list. Every query rebuilds the list through
 * getCameraList, so results follow the enumerator's current device names. Nothing is cached apart
 * from the enumerator itself.
 */
package com.solrolix.webrtcmanager.manager.helper.enumerator

import android.content.Context
import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraInfo
import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraParameter
import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.toCameraParameter
import org.webrtc.Camera2Enumerator

class EnumeratorHandler(context: Context) : IEnumeratorHandler {

    override val enumerator = Camera2Enumerator(context)

    override fun getCameraList(): List<CameraInfo> {
        // Adds one entry per device name, in enumerator order. Facing is decided only by
        // isFrontFacing, so any camera that is not front-facing is wrapped as Back. A null format
        // list stays null rather than becoming empty.
        return mutableListOf<CameraInfo>().apply {
            enumerator.deviceNames.forEach { cameraId ->
                val formatList = enumerator.getSupportedFormats(cameraId)
                val isFrontCamera = isFrontCamera(cameraId)
                val cameraParameterList = formatList?.map {
                    it.toCameraParameter()
                }
                if (isFrontCamera) {
                    add(CameraInfo.Front(cameraId, cameraParameterList))
                } else {
                    add(CameraInfo.Back(cameraId, cameraParameterList))
                }
            }
        }
    }

    override fun getCameraInfo(cameraId: String?): CameraInfo? =
        getCameraList().firstOrNull { it.cameraId == cameraId }

    override fun getBestResolution(cameraId: String?): CameraParameter.Size? {
        return getCameraInfo(cameraId)
            ?.cameraParameterList
            ?.maxByOrNull { it.size.height * it.size.width }
            ?.size
    }

    override fun getFirstCamera(isFront: Boolean): CameraInfo? = getCameraList().run {
        if (isFront) {
            // Unlike getCameraList, this asks isBackFacing, so a camera that is neither front- nor
            // back-facing is never returned here.
            firstOrNull { enumerator.isFrontFacing(it.cameraId) }
        } else {
            firstOrNull { enumerator.isBackFacing(it.cameraId) }
        }
    }

    override fun isFrontCamera(cameraId: String): Boolean =
        enumerator.isFrontFacing(cameraId)

    override fun isCameraParamsCorrect(isFront: Boolean, cameraId: String): Boolean =
        (isFront && isFrontCamera(cameraId)) || (!isFront && !isFrontCamera(cameraId))

    override fun isCameraParamsCorrect(cameraId: String?, size: CameraParameter.Size?): Boolean {
        if (cameraId == null || size == null) return false

        return getCameraInfo(cameraId)
            ?.cameraParameterList
            .orEmpty().any {
                // Requires an exact height and width match, and a null format list gives false
                // through orEmpty.
                it.size.height == size.height && it.size.width == size.width
            }
    }

    // Clamps the requested fps to the range of the matching format; unsupported parameters yield the default
    override fun checkCameraFps(
        cameraId: String?,
        size: CameraParameter.Size?,
        fps: Int?
    ): Int {
        var result = DEFAULT_FPS

        if (cameraId == null || size == null) return result

        if (isCameraParamsCorrect(cameraId, size)) {
            result = fps ?: DEFAULT_FPS
            // Only the first format with this size sets the bounds. For example, with a 15..30
            // range, a request of 60 becomes 30, a request of 10 becomes 15, and a null request
            // starts from 30.
            getCameraInfo(cameraId)
                ?.cameraParameterList
                .orEmpty()
                .firstOrNull { it.size.height == size.height && it.size.width == size.width }
                ?.let { cameraParameterItem ->
                    result = if (result < cameraParameterItem.fps.min) {
                        cameraParameterItem.fps.min
                    } else {
                        if (result > cameraParameterItem.fps.max) {
                            cameraParameterItem.fps.max
                        } else {
                            result
                        }
                    }
                }
        }

        return result
    }

    companion object {
        private const val DEFAULT_FPS = 30
    }
}
