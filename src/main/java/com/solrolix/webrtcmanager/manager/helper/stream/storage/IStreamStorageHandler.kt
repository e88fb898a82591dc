package com.solrolix.webrtcmanager.manager.helper.stream.storage

import com.solrolix.webrtcmanager.impl.Disposable
import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring.IRestructuringStreamSurfaceListener

/**
 * interface, create IStorage for save and handling streams and surfaces
 * */
interface IStreamStorageHandler: Disposable {
    /**
     * add new item IStream
     * @param streamEntity added stream
     * */
    fun addStream(streamEntity: StreamEntity)
    /**
     * remove stream by streamId
     * @param id streamId
     * */
    fun removeStream(id: String)

    /**
     * find any IStream by streamId
     * @param id streamId
     * @return found stream or null
     * */
    fun findStream(id: String): StreamEntity?

    /**
     * find the first local stream
     * */
    fun findFirstLocalStream(): StreamEntity?

    /**
     * set surface list. if new surface will be added, existing stream will be restructuring and was created groups streams by surfaceId
     * can call any time but for optimization should be call after added all streams (can be used for force restructuring streams )
     * @param surfaceEntityList new list of surfaces
     * */
    fun setSurfaceList(surfaceEntityList: List<SurfaceEntity>)

    /**
     * set callback for restructuring stream
     * */
    fun setRestructuringSurfaceListener(listener: IRestructuringStreamSurfaceListener)

    /**
     * find surface which includes streamId
     * @param id find streamId
     * @return surface
     * */
    fun findSurfaceByStreamId(id: String): SurfaceEntity?

    /**
     * find surface by surfaceId
     * */
    fun findSurface(id: String): SurfaceEntity?
}
