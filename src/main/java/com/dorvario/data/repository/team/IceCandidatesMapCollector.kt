/*
 * Turns each received ICE candidate socket event into its domain entity and emits it downstream in
 * the same order and coroutine.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamReceiveIceCandidateEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import kotlinx.coroutines.flow.FlowCollector

class IceCandidatesMapCollector<T>(
    private val downstream: FlowCollector<TeamStreamReceiveIceCandidateEventEntity>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type, or a null, fails the cast and ends collection.
        downstream.emit((value as TeamStreamReceiveIceCandidateEvent).toEntity())
    }
}
