/*
 * Declares the camera queries: listing cameras with their formats, lookup by id, the largest
 * resolution, the first camera of a facing, and checks that a facing, size or frame rate fits a
 * camera.
 */
package com.solrolix.webrtcmanager.manager.helper.enumerator

import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraInfo
import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraParameter

interface ICameraEnumeratorHandler {

    fun getCameraList(): List<CameraInfo>

    fun getCameraInfo(cameraId: String?): CameraInfo?

    fun getBestResolution(cameraId: String?): CameraParameter.Size?

    fun getFirstCamera(isFront: Boolean): CameraInfo?

    fun isFrontCamera(cameraId: String): Boolean

    fun isCameraParamsCorrect(isFront: Boolean, cameraId: String): Boolean

    fun isCameraParamsCorrect(cameraId: String?, size: CameraParameter.Size?): Boolean

    fun checkCameraFps(cameraId: String?, size: CameraParameter.Size?, fps: Int?): Int
}
