/*
 * Forwards stats requests to a wrapped connection and turns audio report arrays into typed values.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.stats

import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.IGetStatsConnectionListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.StatsType
import com.solrolix.webrtcmanager.manager.helper.stream.stats.value.AudioValue
import org.webrtc.StatsReport

class StatsConnection(private val connection: IGetStatsConnectionListener) :
        IStatsConnectionListener {

    override fun getStatsConnection(
            type: StatsType,
            callback: (streamId: String, listStatsReport: Array<StatsReport>) -> Unit
    ) {
        connection.getStatsConnection(type, callback)
    }

    override fun <T : AudioValue<T>> getAudioValue(
            type: Class<T>,
            callback: (streamId: String, value: T) -> Unit
    ) {
        // Each callback builds a fresh T by reflection, so T needs an accessible no-argument
        // constructor or the call throws; getParam then reads the value out of the audio reports.
        getStatsConnection(StatsType.AUDIO) { streamId, stats ->
            callback(streamId, type.newInstance().getParam(stats))
        }
    }
}
