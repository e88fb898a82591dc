package com.solrolix.webrtcmanager.connection.base.setting.capturer

import com.solrolix.webrtcmanager.manager.helper.enumerator.camera.CameraParameter

/**
 * Null size or fps leaves the choice to conversion, which picks a supported value.
 */
data class VideoCapturerSetting(
    //Flag if camera would be front
    val isFront: Boolean = true,
    //Id of using camera, if null, we will use default camera based on isFront
    val cameraId: String? = null,
    //Size of video
    val size: CameraParameter.Size? = null,
    //fps of video
    val fps: Int? = null

)
