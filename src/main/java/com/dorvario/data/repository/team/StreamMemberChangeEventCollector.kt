/*
 * Wraps a collector of domain member-change events. Each storage-level event is mapped through
 * toEntity() and forwarded in the same suspending call, so order is kept and the sender waits for
 * downstream.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.storage.team.stream.member.entity.TeamStreamMemberChangeEvent
import com.dorvario.data.storage.team.stream.member.entity.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import kotlinx.coroutines.flow.FlowCollector

class StreamMemberChangeEventCollector(
    private val collector: FlowCollector<TeamStreamMemberChangeEventEntity>
) : FlowCollector<TeamStreamMemberChangeEvent> {
    override suspend fun emit(value: TeamStreamMemberChangeEvent) {
        collector.emit(value.toEntity())
    }
}
