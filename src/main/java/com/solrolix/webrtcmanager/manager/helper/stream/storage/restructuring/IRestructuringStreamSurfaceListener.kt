/*
 * Lets a caller choose which stream id goes to which surface id, given both id lists.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring

import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamSurfaceEntity

fun interface IRestructuringStreamSurfaceListener {

    fun restructuringSurface(
        streamList: List<String>,
        surfaceList: List<String>
    ): List<StreamSurfaceEntity>
}
