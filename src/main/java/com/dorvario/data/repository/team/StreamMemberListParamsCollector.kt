/*
 * Turns each emitted list of socket member-parameter events into a list of domain entities,
 * element by element, keeping order and size. An empty list is forwarded as an empty list.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import kotlinx.coroutines.flow.FlowCollector

class StreamMemberListParamsCollector(
    private val collector: FlowCollector<List<TeamStreamMemberParamsEventEntity>>
) : FlowCollector<List<TeamMemberStreamParamsEvent>> {
    override suspend fun emit(value: List<TeamMemberStreamParamsEvent>) {
        collector.emit(
            value.map { it.toEntity() }
        )
    }
}
