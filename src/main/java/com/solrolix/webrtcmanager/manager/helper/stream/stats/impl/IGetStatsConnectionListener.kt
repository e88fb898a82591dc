/*
 * Requests stats reports of one type, delivering the stream id and report array through a
 * callback.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.impl

import org.webrtc.StatsReport

interface IGetStatsConnectionListener {

    fun getStatsConnection(
            type: StatsType,
            callback: (streamId: String, listStatsReport: Array<StatsReport>) -> Unit
    )
}
