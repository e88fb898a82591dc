/*
 * Sealed set of connection settings sharing addingInfo and a MediaConstraintsSetting; Local also
 * picks the permission source and capturer, while Remote and RemoteWithCreateOffer hold only the
 * shared pair.
 */
package com.solrolix.webrtcmanager.connection.base.setting

import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints.MediaConstraintsSetting
import com.solrolix.webrtcmanager.connection.base.setting.streamhandler.PermissionRecordSource

/**
 * Each subclass overrides both properties and forwards them here, so base and subclass values
 * match; a when over the three cases can be exhaustive.
 */
sealed class ConnectionSetting(
    open val addingInfo: Any?,
    open val mediaConstraintsSetting: MediaConstraintsSetting
) {

    /**
     * Every parameter has a default, so Local() alone is a complete setting.
     */
    data class Local(
        override val addingInfo: Any? = null,
        override val mediaConstraintsSetting: MediaConstraintsSetting = MediaConstraintsSetting.getDefault(),
        val permissionRecordSource: PermissionRecordSource = PermissionRecordSource.getDefault(),
        val capturerStreamSetting: CapturerStreamSetting = CapturerStreamSetting.default

    ) : ConnectionSetting(addingInfo, mediaConstraintsSetting)

    data class Remote(
        override val addingInfo: Any? = null,
        override val mediaConstraintsSetting: MediaConstraintsSetting = MediaConstraintsSetting.getDefault()

    ) : ConnectionSetting(addingInfo, mediaConstraintsSetting)

    data class RemoteWithCreateOffer(
        override val addingInfo: Any? = null,
        override val mediaConstraintsSetting: MediaConstraintsSetting = MediaConstraintsSetting.getDefault()

    ) : ConnectionSetting(addingInfo, mediaConstraintsSetting)

}
