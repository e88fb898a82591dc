/*
 * Presents the member-parameter list stream in domain types. Collecting it collects the upstream
 * through a StreamMemberListParamsCollector, so every upstream list is mapped before the caller
 * sees it.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamMemberListParamsFlow(
    private val upstream: Flow<List<TeamMemberStreamParamsEvent>>
) : Flow<List<TeamStreamMemberParamsEventEntity>> {

    override suspend fun collect(
        collector: FlowCollector<List<TeamStreamMemberParamsEventEntity>>
    ) {
        upstream.collect(StreamMemberListParamsCollector(collector))
    }
}
