package com.solrolix.webrtcmanager.manager.helper.stream.stats.value

import org.webrtc.StatsReport

abstract class AudioValue<T : AudioValue<T>> {
    abstract fun getParam(stats: Array<StatsReport>): T

    /**
     * returns the first value with the given name over all reports
     * */
    protected fun findParams(
        valueName: String,
        stats: Array<StatsReport>,
    ): StatsReport.Value? {
        // Reports are scanned in array order, so an earlier report shadows later ones with the
        // same value name.
        stats.forEach { report ->
            report.values.forEach { value ->
                if (value.name == valueName) return value
            }
        }
        return null
    }
}
