/*
 * Tags a camera id and its optional format list as Front or Back, so callers can branch on facing
 * with a when over the sealed subtypes.
 */
package com.solrolix.webrtcmanager.manager.helper.enumerator.camera

sealed class CameraInfo(
    open val cameraId: String,
    open val cameraParameterList: List<CameraParameter>?,
) {

    data class Front(
        override val cameraId: String,
        override val cameraParameterList: List<CameraParameter>?,
    ) : CameraInfo(cameraId, cameraParameterList)

    data class Back(
        override val cameraId: String,
        override val cameraParameterList: List<CameraParameter>?,
    ) : CameraInfo(cameraId, cameraParameterList)
}
