/*
 * Exposes an untyped upstream as a flow of ICE candidate entities, and each collect starts a fresh
 * upstream collection through a new mapping collector.
 */
package com.dorvario.data.repository.team

import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IceCandidatesMapFlow(private val upstream: Flow<Any?>) : Flow<TeamStreamReceiveIceCandidateEventEntity> {

    override suspend fun collect(collector: FlowCollector<TeamStreamReceiveIceCandidateEventEntity>) {
        upstream.collect(IceCandidatesMapCollector(collector))
    }
}
