/*
 * Pairs an id with a WebRTC video renderer; equality and hashing depend on the id alone.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.entity

import org.webrtc.SurfaceViewRenderer

data class SurfaceEntity(
    val id: String,
    val surface: SurfaceViewRenderer
) {
    override fun hashCode() = id.hashCode()
    override fun equals(other: Any?) = other is SurfaceEntity && other.id == this.id
}
