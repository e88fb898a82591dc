/*
 * Exposes named stream events from the socket as typed flows. Each method hands one event name and
 * a payload class to the inherited base helpers. Most flows emit one event at a time. The
 * "user:existing" subscription emits a whole list per event. The incoming-invite subscription
 * emits only the chat payload inside its event.
 */
package com.dorvario.data.network.socket.socket.stream

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.network.socket.entity.response.stream.TeamCancelInviteToStreamEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamCreateEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamInviteEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamReceiveIceCandidateEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamUpdateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state or dependencies of its own; all socket handling comes from TeamStreamBaseSocket.
 */
class TeamStreamSocket @Inject constructor() :
    TeamStreamBaseSocket() {
    suspend fun subscribeOnConnectToStream(): Flow<TeamMemberStreamParamsEvent> {
        return baseStreamSubscribe("user:connect", TeamMemberStreamParamsEvent::class.java)
    }
    /**
     * Uses the array helper, so one emission holds every participant in a "user:existing" event as
     * a List.
     */
    suspend fun subscribeOnStreamExisting(): Flow<List<TeamMemberStreamParamsEvent>> {
        return baseStreamArraySubscribe("user:existing", TeamMemberStreamParamsEvent::class.java)
    }
    suspend fun subscribeOnStreamUpdate(): Flow<TeamStreamUpdateEvent> {
        return baseStreamSubscribe("room:update", TeamStreamUpdateEvent::class.java)
    }
    suspend fun subscribeOnIceCandidates(): Flow<TeamStreamReceiveIceCandidateEvent> {
        return baseStreamSubscribe(
            "user:icecandidate",
            TeamStreamReceiveIceCandidateEvent::class.java
        )
    }
    /**
     * Reads the event as TeamStreamInviteEvent but emits only its eventData, so collectors get the
     * TeamChatResponse and no other fields.
     */
    suspend fun subscribeOnInviteToStream(): Flow<TeamChatResponse> {
        return baseStreamSubscribe(
            "invite:incoming",
            TeamStreamInviteEvent::class.java
        ).map { it.eventData }
    }
    suspend fun subscribeOnCancelInviteToStream(): Flow<TeamCancelInviteToStreamEvent> {
        return baseStreamSubscribe(
            "invite:cancel",
            TeamCancelInviteToStreamEvent::class.java
        )
    }
    /**
     * Connect, device-change and disconnect share TeamMemberStreamParamsEvent, so only the flow it
     * came from tells them apart.
     */
    suspend fun subscribeOnChangeInputParamsStream(): Flow<TeamMemberStreamParamsEvent> {
        return baseStreamSubscribe(
            "user:devices",
            TeamMemberStreamParamsEvent::class.java
        )
    }
    suspend fun subscribeOnDisconnectFromStream(): Flow<TeamMemberStreamParamsEvent> {
        return baseStreamSubscribe(
            "user:disconnect",
            TeamMemberStreamParamsEvent::class.java
        )
    }
    suspend fun subscribeOnRoomCreated(): Flow<TeamStreamCreateEvent> {
        return baseStreamSubscribe(
            "room:created",
            TeamStreamCreateEvent::class.java
        )
    }
}
