/*
 * Turns a user VideoCapturerSetting into an InnerVideoCapturerSetting by checking its fields
 * against an ICameraEnumeratorHandler. The camera id is settled first and then passed to the size
 * and fps checks, so those checks see the id actually chosen. A null or rejected id falls back to
 * the first camera on the isFront side, and a null or rejected size falls back to the best
 * resolution, then CameraParameter.Size.default.
 */
@file:JvmName("VideoCapturerSettingKt")

package com.solrolix.webrtcmanager.connection.base.setting.capturer

import com.solrolix.webrtcmanager.manager.helper.enumerator.ICameraEnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraParameter

internal fun VideoCapturerSetting.toInnerVideoCapturerSetting(
    enumeratorHandler: ICameraEnumeratorHandler,
): InnerVideoCapturerSetting {
    val (_isFront, _cameraId) = checkMainCameraParams(isFront, cameraId, enumeratorHandler)

    val (_size, _fps) = checkAdditionalCameraParams(
        _cameraId,
        size,
        fps,
        enumeratorHandler
    )

    return InnerVideoCapturerSetting(
        isFront = _isFront,
        cameraId = _cameraId,
        size = _size,
        fps = _fps
    )
}

private fun checkMainCameraParams(
    isFront: Boolean,
    cameraId: String?,
    enumeratorHandler: ICameraEnumeratorHandler
): Pair<Boolean, String?> {
    val _cameraId = if (cameraId == null) {
        // May be null if the handler finds no camera on that side, and that null id then goes on
        // to the size and fps checks.
        enumeratorHandler.getFirstCamera(isFront)?.cameraId
    } else {
        //user camera param
        val isParamsCorrect =
            enumeratorHandler.isCameraParamsCorrect(isFront, cameraId)

        if (isParamsCorrect) {
            //use setting camera id
            cameraId
        } else {
            // camera id not match isFront param, use instead with default
            enumeratorHandler.getFirstCamera(isFront)?.cameraId
        }
    }

    // isFront is kept as given, even when the id was replaced.
    return isFront to _cameraId
}

private fun checkAdditionalCameraParams(
    cameraId: String?,
    size: CameraParameter.Size?,
    fps: Int?,
    enumeratorHandler: ICameraEnumeratorHandler
): Pair<CameraParameter.Size, Int> {
    val _size = if (size != null) {
        val isParamsCorrect =
            enumeratorHandler.isCameraParamsCorrect(
                cameraId,
                size
            )
        if (isParamsCorrect) {
            size
        } else {
            // size not supported by camera, use best resolution or default instead
            enumeratorHandler.getBestResolution(cameraId) ?: CameraParameter.Size.default
        }
    } else {
        enumeratorHandler.getBestResolution(cameraId) ?: CameraParameter.Size.default
    }

    // fps, null or not, is always passed to the handler, whose returned value is used as the final
    // fps.
    val _fps: Int = enumeratorHandler.checkCameraFps(
        cameraId,
        _size,
        fps
    )
    return _size to _fps
}
