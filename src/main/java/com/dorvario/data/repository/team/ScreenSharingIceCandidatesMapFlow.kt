/*
 * Adapts an untyped upstream into a flow of ICE candidate entities, and each collector triggers
 * its own upstream collection through a new ScreenSharingIceCandidatesMapCollector.
 */
package com.dorvario.data.repository.team

import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenSharingIceCandidatesMapFlow(private val upstream: Flow<Any?>) : Flow<TeamStreamReceiveIceCandidateEventEntity> {

    override suspend fun collect(collector: FlowCollector<TeamStreamReceiveIceCandidateEventEntity>) {
        upstream.collect(ScreenSharingIceCandidatesMapCollector(collector))
    }
}
