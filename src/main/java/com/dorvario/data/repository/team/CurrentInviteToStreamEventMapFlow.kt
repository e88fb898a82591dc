/*
 * Wraps an untyped upstream flow so that each collection maps its values to invite entities, and
 * nothing runs until collect is called.
 */
package com.dorvario.data.repository.team

import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentInviteToStreamEventMapFlow(private val upstream: Flow<Any?>) : Flow<TeamStreamInviteEventEntity> {

    override suspend fun collect(collector: FlowCollector<TeamStreamInviteEventEntity>) {
        upstream.collect(CurrentInviteToStreamEventMapCollector(collector))
    }
}
