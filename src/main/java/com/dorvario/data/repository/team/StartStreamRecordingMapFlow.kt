/*
 * Wraps an untyped upstream so that collecting it yields recording entities, each built by
 * StartStreamRecordingMapCollector with the fixed true flag.
 */
package com.dorvario.data.repository.team

import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartStreamRecordingMapFlow(private val upstream: Flow<Any?>) : Flow<TeamStreamRecordingEventEntity> {

    override suspend fun collect(collector: FlowCollector<TeamStreamRecordingEventEntity>) {
        upstream.collect(StartStreamRecordingMapCollector(collector))
    }
}
