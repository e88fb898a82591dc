package com.solrolix.webrtcmanager.manager.helper.stream.storage

import com.solrolix.webrtcmanager.connection.type.local.manager.ILocalStreamConnectionManager
import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring.IRestructuringStreamSurfaceListener
import com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring.RestructuringStreamSurface
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import java.util.Collections

/**
 * storage for save and handling streams and surfaces
 * */
internal class StreamStorageHandler : IStreamStorageHandler {
    /**
     * used to generate surface/stream relationship tree
     * */
    private val restructuringStreamSurface = RestructuringStreamSurface(this)

    /**
     * stream list
     * */
    private val streamList = mutableListOf<StreamEntity>()

    /**
     * surface list, should't be used in stream handling. Only for return surface list
     * */
    private var surfaceList: MutableList<SurfaceEntity> =
        Collections.synchronizedList(mutableListOf<SurfaceEntity>())

    /**
     * add new item IStream
     * @param streamEntity added stream
     * */
    override fun addStream(streamEntity: StreamEntity) {
        // Adding the stream and rebuilding the surface tree happen under the instance lock, so
        // they run as one step.
        synchronized(this) {
            streamList.add(streamEntity)
            restructuringStreamSurface()
        }
    }

    /**
     * remove stream by streamId
     * @param id streamId
     * */
    override fun removeStream(id: String) {
        synchronized(this) {
            // An unknown id only logs a warning and changes nothing. A found stream is disposed
            // before removal, then the tree is rebuilt.
            findStream(id)?.let {
                it.stream.dispose()
                streamList.remove(it)
                restructuringStreamSurface()
            }
        }
    }

    /**
     * find any IStream by streamId
     * @param id streamId
     * @return found stream or null
     * */
    override fun findStream(id: String): StreamEntity? {
        return streamList.find {
            it.id == id
        }.also {
            if (it == null) {
                // The exception is only logged, never thrown; callers get null.
                NullPointerException("Stream with id: $id, not found").also {
                    LogcatListener.w(it)
                }
            }
        }
    }

    override fun findFirstLocalStream(): StreamEntity? {
        return streamList.find {
            // Local means the stream object implements ILocalStreamConnectionManager. The first
            // match in insertion order wins.
            it.stream is ILocalStreamConnectionManager
        }.also {
            if (it == null) {
                NullPointerException("Local stream not found").also {
                    LogcatListener.w(it)
                }
            }
        }
    }

    /**
     * set surface list. if new surface will be added, existing stream will be restructuring and was created groups streams by surfaceId
     * @param surfaceEntityList new list of surfaces
     * */
    override fun setSurfaceList(surfaceEntityList: List<SurfaceEntity>) {
        // This replaces the surfaces rather than merging them: old surfaces are dropped before the
        // new ones are added, then the tree is rebuilt.
        synchronized(this) {
            surfaceList.clear()
            surfaceList.addAll(surfaceEntityList)
            restructuringStreamSurface()
        }
    }

    /**
     * restructuring streams and surfaces. can restricting when new stream or surface was be added or stream or surface was be removed
     * */
    private fun restructuringStreamSurface() {
        // Surfaces are passed as a copy, so a later setSurfaceList call cannot change the list
        // handed over here.
        restructuringStreamSurface.restructuringStreamSurface(streamList, surfaceList.toList())
    }

    override fun setRestructuringSurfaceListener(listener: IRestructuringStreamSurfaceListener) {
        restructuringStreamSurface.listener = listener
    }

    override fun findSurfaceByStreamId(id: String): SurfaceEntity? {
        // The mapping comes from the last restructuring, so it reflects the state after the latest
        // add, remove or setSurfaceList.
        val surfaceId = restructuringStreamSurface.findSurfaceIdByStreamId(id)
        return surfaceList.toList().find {
            it.id == surfaceId
        }.also {
            if (it == null) {
                NullPointerException("Stream surface with id: $id, not found").also {
                    LogcatListener.w(it)
                }
            }
        }
    }

    override fun findSurface(id: String): SurfaceEntity? {
        return surfaceList.toList().find {
            it.id == id
        }.also {
            if (it == null) {
                NullPointerException("Stream surface with id: $id, not found").also {
                    LogcatListener.w(it)
                }
            }
        }
    }

    override fun dispose() {
        // Every stream is disposed before the lists are cleared. Restructuring is not rerun here.
        streamList.forEach { it.stream.dispose() }
        streamList.clear()
        surfaceList.clear()
    }
}
