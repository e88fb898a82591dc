/*
 * Finds a stream in storage by id and wraps its stream object in a StatsConnection for stats
 * queries; an unknown id gives null.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats

import com.solrolix.webrtcmanager.impl.AddListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.stats.IStatsConnectionListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.stats.StatsConnection
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler

class StreamStatsConnectionHandler(private val streamStorageHandler: IStreamStorageHandler) :
        AddListener<IStreamStatsConnectionHandlerListener>, IStreamStatsConnectionHandler {

    override fun getStatsConnectionListener(streamId: String): IStatsConnectionListener? {
        // A new StatsConnection is built on every call.
        return streamStorageHandler.findStream(streamId)?.let {
            // The stream object serves as the IGetStatsConnectionListener that the StatsConnection
            // forwards its requests to.
            StatsConnection(it.stream)
        }
    }

    override fun addListener(listener: IStreamStatsConnectionHandlerListener) {
        // Listeners are not stored by this handler
    }
}
