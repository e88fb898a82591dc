/*
 * Pairs a stream id with its connection manager; equality and hashing use only the id, so entities
 * sharing an id compare equal.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.entity

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManagerListener

data class StreamEntity(
    val id: String,
    val stream: IBaseStreamConnectionManager<out IBaseStreamConnectionManagerListener>
) {
    override fun hashCode() = id.hashCode()
    override fun equals(other: Any?) = other is StreamEntity && other.id == this.id
}
