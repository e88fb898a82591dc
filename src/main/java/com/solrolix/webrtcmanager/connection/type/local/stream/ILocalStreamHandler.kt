/*
 * Declares a local stream handler that can also switch cameras and must be given record
 * permissions and capturer settings through init.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream

import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.connection.base.setting.streamhandler.PermissionRecordSource
import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandler
import com.solrolix.webrtcmanager.connection.type.local.stream.capturer.StreamSwitchCameraControl

/**
 * The permission flags passed to init decide which tracks are added.
 */
interface ILocalStreamHandler : IBaseStreamHandler<ILocalStreamHandlerListener>, StreamSwitchCameraControl {

    // region init
    fun init(
        permissionRecordSource: PermissionRecordSource,
        setting: CapturerStreamSetting
    )
    // endregion
}
