package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamRecordingEvent
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopStreamRecordingFlow(
    private val upstream: Flow<TeamStreamRecordingEvent>
) : Flow<TeamStreamRecordingEventEntity> {

    override suspend fun collect(
        collector: FlowCollector<TeamStreamRecordingEventEntity>
    ) {
        // Each collection collects upstream anew, so nothing is cached or shared and two
        // collectors mean two upstream collections.
        upstream.collect(StopStreamRecordingCollector(collector))
    }
}
