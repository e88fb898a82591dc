/*
 * Maps each recording event from upstream to its domain entity and forwards it, passing true to
 * toEntity for every value.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamRecordingEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import kotlinx.coroutines.flow.FlowCollector

class StartStreamRecordingMapCollector<T>(
    private val downstream: FlowCollector<TeamStreamRecordingEventEntity>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The true argument is fixed for all values, and upstream must emit only
        // TeamStreamRecordingEvent, or this cast throws.
        downstream.emit((value as TeamStreamRecordingEvent).toEntity(true))
    }
}
