/*
 * Gives the stats access object for a stream id, or null when no stream matches.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats

import com.solrolix.webrtcmanager.manager.helper.stream.stats.stats.IStatsConnectionListener

interface IStreamStatsConnectionHandler {

    fun getStatsConnectionListener(streamId: String): IStatsConnectionListener?
}
