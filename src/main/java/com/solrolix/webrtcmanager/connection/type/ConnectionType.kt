/*
 * Models the three kinds of stream connection as a sealed hierarchy, so a when over them can be
 * exhaustive. Each case pairs a stream id with its own ConnectionSetting subtype, narrowing the
 * open setting property, and defaults it to a new instance when omitted.
 */
package com.solrolix.webrtcmanager.connection.type

import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.base.setting.streamhandler.PermissionRecordSource

sealed class ConnectionType(
    open val streamId: String,
    open val setting: ConnectionSetting
) {

    data class Local(
        override val streamId: String,
        val permissionRecordSource: PermissionRecordSource,
        override val setting: ConnectionSetting.Local = ConnectionSetting.Local()
    ) : ConnectionType(streamId, setting)

    data class Remote(
        override val streamId: String,
        override val setting: ConnectionSetting.Remote = ConnectionSetting.Remote()
    ) : ConnectionType(streamId, setting)

    data class RemoteWithCreateOffer(
        override val streamId: String,
        override val setting: ConnectionSetting.RemoteWithCreateOffer = ConnectionSetting.RemoteWithCreateOffer()
    ) : ConnectionType(streamId, setting)
}
