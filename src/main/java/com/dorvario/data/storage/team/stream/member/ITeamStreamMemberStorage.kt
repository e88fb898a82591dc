/*
 * Declares the stream membership contract: connecting to and disconnecting from a stream, waiting
 * for a stream to be created, searching for members and inviting them, and observing membership.
 * Members are exposed two ways, as a flow of the whole member list and as a flow of single change
 * events, next to the data store for the join-to-stream setting.
 */
package com.dorvario.data.storage.team.stream.member

import com.dorvario.data.datastore.data.setting.stream.TeamJoinToStreamSettingDataStore
import com.dorvario.data.network.rest.entity.request.stream.TeamConnectToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamDisconnectFromStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamSearchMembersForInviteToStreamRequest
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamConnectToStreamResponse
import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamCreateEvent
import com.dorvario.data.storage.team.stream.member.entity.TeamStreamMemberChangeEvent
import kotlinx.coroutines.flow.Flow

interface ITeamStreamMemberStorage {

    val teamJoinToStreamSettingDataStore: TeamJoinToStreamSettingDataStore

    val teamStreamMemberListFlow: Flow<List<TeamMemberStreamParamsEvent>>

    val teamStreamMemberChangeEventFlow: Flow<TeamStreamMemberChangeEvent>

    suspend fun connectToStream(teamStreamConnectRequest: TeamConnectToStreamRequest): TeamConnectToStreamResponse

    suspend fun disconnectFromStream(disconnectStreamRequest: TeamDisconnectFromStreamRequest): OkResponse

    /**
     * Suspends until it can return a stream creation event, and takes the same request type as
     * connectToStream.
     */
    suspend fun awaitStreamCreate(teamConnectRequest: TeamConnectToStreamRequest): TeamStreamCreateEvent

    /**
     * Unlike the other calls it returns Unit, so no search result is handed back to the caller by
     * this method.
     */
    suspend fun searchMembersForInviteToStream(searchMembersForInviteToStreamRequest: TeamSearchMembersForInviteToStreamRequest)

    suspend fun inviteToStream(inviteToStreamRequest: TeamInviteToStreamRequest): OkResponse
}
