/*
 * Adapts a collector of domain recording events so it can accept socket-level recording events.
 * Each incoming TeamStreamRecordingEvent is converted with toEntity(false) and forwarded at once,
 * with no buffering.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamRecordingEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import kotlinx.coroutines.flow.FlowCollector

class StopStreamRecordingCollector(
    private val collector: FlowCollector<TeamStreamRecordingEventEntity>
) : FlowCollector<TeamStreamRecordingEvent> {
    override suspend fun emit(value: TeamStreamRecordingEvent) {
        collector.emit(value.toEntity(false))
    }
}
