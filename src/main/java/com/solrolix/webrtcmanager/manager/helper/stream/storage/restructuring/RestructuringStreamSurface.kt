/*
 * Keeps streams attached to the right surfaces across repeated calls. Each call pairs stream ids
 * with surface ids, either through the listener or by position. It then compares those pairs with
 * the previous call's pairs. Surfaces are released where the stream vanished, moved to another
 * surface id, or had its surface object replaced, and the changed and new pairs are attached
 * through the storage handler. The previous pairing and surface list persist between calls and are
 * read before being overwritten, so the order of those updates matters.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring

import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamSurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler

internal class RestructuringStreamSurface(
    private val streamStorageHandler: IStreamStorageHandler,
) : IRestructuringStreamSurface {

    /**
     * When set, its pairing replaces the position-based default entirely.
     */
    internal var listener: IRestructuringStreamSurfaceListener? = null

    /**
     * Pairing from the previous call; an empty list is treated as no previous state.
     */
    private var oldStreamSurfaceEntityStructure: List<StreamSurfaceEntity> = listOf()
    /**
     * Surface list from the previous call, compared by identity to detect surface objects that
     * were replaced.
     */
    private var oldSurfaceList: List<SurfaceEntity> = listOf()

    override fun restructuringStreamSurface(
        streamList: List<StreamEntity>,
        surfaceList: List<SurfaceEntity>
    ) {
        val streamIdList = streamList.map { it.id }
        val surfaceIdList = surfaceList.map { it.id }
        val streamSurfaceStructure = getStreamSurfaceStructure(
            streamList = streamIdList,
            surfaceList = surfaceIdList
        )
        val changingStreamSurface = getChangingStreamSurface(streamSurfaceStructure)
        changingStreamSurface.forEach { entity ->
            val streamEntity = streamStorageHandler.findStream(entity.streamId) ?: return@forEach
            val surfaceEntity = streamStorageHandler.findSurface(entity.surfaceId) ?: return@forEach
            streamEntity.stream.addSurface(surfaceEntity.surface)
        }
        // Updated only after the attach loop, so isSameSurfaceView during this call still sees the
        // previous list.
        oldSurfaceList = surfaceList
    }

    private fun getStreamSurfaceStructure(
        streamList: List<String>,
        surfaceList: List<String>
    ): List<StreamSurfaceEntity> {
        // A set listener's result is used as is, even when empty.
        listener?.restructuringSurface(
            streamList = streamList,
            surfaceList = surfaceList
        )?.let { return it }
        val streamSurfaceStructure = mutableListOf<StreamSurfaceEntity>()
        // Pairs by position and drops streams beyond the surface count: streams [a, b, c] with
        // surfaces [x, y] give (a, x) and (b, y).
        streamList.forEachIndexed { index, streamId ->
            val surfaceId = surfaceList.getOrNull(index) ?: return@forEachIndexed
            streamSurfaceStructure.add(
                StreamSurfaceEntity(streamId = streamId, surfaceId = surfaceId)
            )
        }
        return streamSurfaceStructure
    }

    /**
     * The release step runs first because it reads the previous pairing before it is overwritten.
     * On the first call that step stores the current pairing itself, so the new-stream filter
     * finds nothing and every pair is returned once.
     */
    private fun getChangingStreamSurface(
        currentStreamSurfaceEntityStructure: List<StreamSurfaceEntity>
    ): List<StreamSurfaceEntity> {
        // release unnecessary resources
        val reboundStreamSurfaceEntityStructure = releaseUnnecessaryResources(
            currentStreamSurfaceEntityStructure = currentStreamSurfaceEntityStructure
        )
        // Only streams unpaired last time count as new; pairs kept unchanged appear in neither
        // list and are not reattached.
        val newStreamSurfaceEntityStructure = currentStreamSurfaceEntityStructure.filter { entity ->
            // Find new value
            oldStreamSurfaceEntityStructure.none { oldEntity ->
                oldEntity.streamId == entity.streamId
            }
        }
        oldStreamSurfaceEntityStructure = currentStreamSurfaceEntityStructure
        return mutableListOf<StreamSurfaceEntity>().apply {
            addAll(reboundStreamSurfaceEntityStructure)
            addAll(newStreamSurfaceEntityStructure)
        }
    }

    /**
     * For each previous pair: if the stream is gone, release only. If it has the same surface id
     * and the same surface instance, leave it untouched. Otherwise release the surface and return
     * the current pair for reattaching.
     */
    private fun releaseUnnecessaryResources(
        currentStreamSurfaceEntityStructure: List<StreamSurfaceEntity>
    ): List<StreamSurfaceEntity> {
        if (oldStreamSurfaceEntityStructure.isEmpty()) {
            // No old value
            oldStreamSurfaceEntityStructure = currentStreamSurfaceEntityStructure
            return currentStreamSurfaceEntityStructure
        }
        val newStreamSurfaceEntityStructure = mutableListOf<StreamSurfaceEntity>()
        oldStreamSurfaceEntityStructure.forEach { oldStreamSurfaceEntity ->
            val newStreamSurfaceEntity = currentStreamSurfaceEntityStructure.find { entity ->
                entity.streamId == oldStreamSurfaceEntity.streamId
            }
            if (newStreamSurfaceEntity != null) {
                // It's mean this stream still alive
                if (oldStreamSurfaceEntity.surfaceId == newStreamSurfaceEntity.surfaceId) {
                    // It's mean this surface still alive
                    val hasSameSurfaceView = isSameSurfaceView(
                        surfaceId = oldStreamSurfaceEntity.surfaceId
                    )
                    if (!hasSameSurfaceView) {
                        releaseSurface(oldStreamSurfaceEntity.streamId)
                        newStreamSurfaceEntityStructure.add(newStreamSurfaceEntity)
                    }
                } else {
                    // It's mean this surface must delete
                    releaseSurface(oldStreamSurfaceEntity.streamId)
                    newStreamSurfaceEntityStructure.add(newStreamSurfaceEntity)
                }
            } else {
                // It's mean this stream must delete
                releaseSurface(oldStreamSurfaceEntity.streamId)
            }
        }
        return newStreamSurfaceEntityStructure
    }

    /**
     * A surface re-created under the same id counts as different here, forcing a release and
     * rebind.
     */
    private fun isSameSurfaceView(surfaceId: String): Boolean {
        val oldSurfaceEntity = oldSurfaceList.find { entity ->
            entity.id == surfaceId
        }
        val currentSurfaceEntity = streamStorageHandler.findSurface(surfaceId)
        // Same instance, not just equal content
        return oldSurfaceEntity === currentSurfaceEntity
    }

    /**
     * Null if the stream was not paired last time or no call has happened yet.
     */
    override fun findSurfaceIdByStreamId(id: String): String? {
        val surfaceId = oldStreamSurfaceEntityStructure.find { entity ->
            entity.streamId == id
        }?.surfaceId
        return surfaceId
    }

    /**
     * Does nothing if the stream is no longer in storage.
     */
    private fun releaseSurface(streamId: String) {
        val streamEntity = streamStorageHandler.findStream(streamId)
        streamEntity?.stream?.releaseSurface()
    }
}
