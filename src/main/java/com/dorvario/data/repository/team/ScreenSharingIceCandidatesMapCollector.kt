/*
 * Converts ICE candidate socket events into domain entities one at a time, using the same event
 * type and toEntity mapping as IceCandidatesMapCollector.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamReceiveIceCandidateEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import kotlinx.coroutines.flow.FlowCollector

class ScreenSharingIceCandidatesMapCollector<T>(
    private val downstream: FlowCollector<TeamStreamReceiveIceCandidateEventEntity>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a TeamStreamReceiveIceCandidateEvent, including null, throws here
        // and ends collection.
        downstream.emit((value as TeamStreamReceiveIceCandidateEvent).toEntity())
    }
}
