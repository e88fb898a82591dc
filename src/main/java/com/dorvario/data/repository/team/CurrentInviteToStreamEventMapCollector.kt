/*
 * Maps each invite event arriving from upstream to its domain entity and forwards it to the
 * wrapped collector, one value per emit.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.storage.team.invite.entity.TeamStreamInviteEvent
import com.dorvario.data.storage.team.invite.entity.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity
import kotlinx.coroutines.flow.FlowCollector

class CurrentInviteToStreamEventMapCollector<T>(
    private val downstream: FlowCollector<TeamStreamInviteEventEntity>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit only TeamStreamInviteEvent values, because any other value or a null
        // fails this cast and ends collection.
        downstream.emit((value as TeamStreamInviteEvent).toEntity())
    }
}
