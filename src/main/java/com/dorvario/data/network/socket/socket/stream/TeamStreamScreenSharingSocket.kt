/*
 * Exposes three screen-sharing socket event flows (connect, ICE candidate and disconnect), each
 * built by subscribing through the inherited baseStreamSubscribe with an event name and target
 * class. Every decoded event is then copied with the screen-sharing stream type.
 */
package com.dorvario.data.network.socket.socket.stream

import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamReceiveIceCandidateEvent
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeamStreamScreenSharingSocket @Inject  constructor() : TeamStreamBaseSocket() {

    /**
     * The copy replaces whatever streamType the decoded payload carried with the screen-sharing
     * value.
     */
    suspend fun subscribeOnConnectToStream(): Flow<TeamMemberStreamParamsEvent> =
        baseStreamSubscribe("screenshare:connect", TeamMemberStreamParamsEvent::class.java)
            .map { it.copy(streamType = TeamStreamTypeEnum.SCREEN_SHARING.type) }

    suspend fun subscribeOnIceCandidates(): Flow<TeamStreamReceiveIceCandidateEvent> =
        baseStreamSubscribe("screenshare:icecandidate", TeamStreamReceiveIceCandidateEvent::class.java)
            .map { it.copy(streamType = TeamStreamTypeEnum.SCREEN_SHARING.type) }

    /**
     * This uses the same event class as the connect flow, so only the subscribed event name
     * separates disconnect events from connect events.
     */
    suspend fun subscribeOnDisconnectFromStream(): Flow<TeamMemberStreamParamsEvent> =
        baseStreamSubscribe("screenshare:disconnect", TeamMemberStreamParamsEvent::class.java)
            .map { it.copy(streamType = TeamStreamTypeEnum.SCREEN_SHARING.type) }
}
