/*
 * Resolved camera settings where, unlike VideoCapturerSetting, size and fps are never null.
 */
package com.solrolix.webrtcmanager.connection.base.setting.capturer

import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraParameter

internal data class InnerVideoCapturerSetting(
    val isFront: Boolean,
    val cameraId: String?,
    val size: CameraParameter.Size,
    val fps: Int
)
