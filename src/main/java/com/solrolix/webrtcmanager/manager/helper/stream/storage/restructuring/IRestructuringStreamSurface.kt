/*
 * Contract for pairing streams with surfaces, attaching them, and looking up the surface a stream
 * was last paired with.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring

import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity

internal interface IRestructuringStreamSurface {

    fun restructuringStreamSurface(
        streamList: List<StreamEntity>,
        surfaceList: List<SurfaceEntity>
    )

    fun findSurfaceIdByStreamId(id: String): String?
}
