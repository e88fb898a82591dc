/*
 * Selects which kind of stats a getStatsConnection request asks for.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.impl

enum class StatsType{
    VIDEO, AUDIO
}
