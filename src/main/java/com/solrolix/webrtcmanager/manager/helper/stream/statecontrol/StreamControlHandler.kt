/*
 * Applies camera, video and audio control to streams found through the storage handler, falling
 * back to the first local stream when no id is given. A lookup that finds nothing ends the call
 * silently.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.statecontrol

import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler
import com.solrolix.webrtcmanager.view.CustomSurfaceViewRender

class StreamControlHandler(private val streamStorageHandler: IStreamStorageHandler) :
        IStreamControlHandler {

    override fun switchCamera(streamId: String?, cameraId: String?) {
        val streamEntity =
                if (streamId == null) streamStorageHandler.findFirstLocalStream()
                else streamStorageHandler.findStream(streamId)
        streamEntity?.let { switchCamera(it, cameraId) }
    }

    private fun switchCamera(streamEntity: StreamEntity, cameraId: String?) {
        // The surface is looked up before the switch so that the callback can pass the result to
        // its CustomSurfaceViewRender; a missing surface or a surface of another type skips that
        // notice.
        val surfaceEntity = streamStorageHandler.findSurfaceByStreamId(streamEntity.id)
        streamEntity.stream.switchCamera(cameraId) {
            (surfaceEntity?.surface as? CustomSurfaceViewRender)
                    ?.onSwitchCamera?.invoke(it)
        }
    }

    override fun enableVideo(streamId: String?, isEnable: Boolean) {
        // Uses the same id rule as switchCamera; a missing stream entity or a null stream object
        // turns the call into a no-op.
        if (streamId == null) {
            streamStorageHandler.findFirstLocalStream()?.let {
                it.stream?.enableVideo(isEnable)
            }
        } else {
            streamStorageHandler.findStream(streamId)?.stream?.enableVideo(isEnable)
        }
    }

    override fun enableAudio(streamId: String?, isEnable: Boolean) {
        // Works like enableVideo, but toggles audio.
        if (streamId == null) {
            streamStorageHandler.findFirstLocalStream()?.let {
                it.stream?.enableAudio(isEnable)
            }
        } else {
            streamStorageHandler.findStream(streamId)?.stream?.enableAudio(isEnable)
        }
    }
}
