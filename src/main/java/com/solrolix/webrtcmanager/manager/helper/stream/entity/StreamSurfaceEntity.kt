/*
 * Links a stream id to a surface id.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.entity

data class StreamSurfaceEntity(
    val streamId: String,
    val surfaceId: String
)
