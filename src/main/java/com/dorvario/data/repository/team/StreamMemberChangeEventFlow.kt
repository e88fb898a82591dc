/*
 * Exposes storage member-change events as domain entities. Nothing runs until the flow is
 * collected; each collect call then collects the upstream once, through a
 * StreamMemberChangeEventCollector wrapped around the caller's collector.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.storage.team.stream.member.entity.TeamStreamMemberChangeEvent
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamMemberChangeEventFlow(
    private val upstream: Flow<TeamStreamMemberChangeEvent>
) : Flow<TeamStreamMemberChangeEventEntity> {

    override suspend fun collect(
        collector: FlowCollector<TeamStreamMemberChangeEventEntity>
    ) {
        upstream.collect(StreamMemberChangeEventCollector(collector))
    }
}
