/*
 * Implements the domain stream repository by turning use-case params into request objects, sending
 * them, and mapping each response back with toEntity(). Connect, deferred connect, member search,
 * invite and disconnect go through teamStorage, while offer/answer, ICE candidates, accept, cancel
 * and input-parameter changes call streamApi directly. The screen-sharing variants reuse the same
 * request types against streamScreenSharingApi. Event subscriptions return wrapper flows that
 * convert socket or storage events into domain entities only when they are collected.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.datastore.data.setting.stream.TeamToJoinStreamSetting
import com.dorvario.data.network.rest.api.stream.StreamApi
import com.dorvario.data.network.rest.api.stream.StreamScreenSharingApi
import com.dorvario.data.network.rest.entity.request.stream.TeamChangeInputParamsStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamConnectToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamDisconnectFromStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamSendIceCandidatesRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamSendOfferGetAnswerRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamAcceptInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamCancelInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamSearchMembersForInviteToStreamRequest
import com.dorvario.data.network.rest.entity.response.common.toEntity
import com.dorvario.data.network.rest.entity.response.stream.toEntity
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamRecordingEvent
import com.dorvario.data.network.socket.socket.stream.TeamStreamRecorderSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket
import com.dorvario.data.storage.team.TeamStorage
import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.stream.request.TeamChangeInputParamsStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamConnectToStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamDeferredConnectToStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase
import com.dorvario.domain.usecase.stream.request.TeamSendOfferGetAnswerUseCase
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamAcceptInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamCancelInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamSearchMembersForInviteToStreamUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only injected read-only references and keeps no mutable state of its own; any shared state
 * sits in teamStorage and the sockets.
 */
class TeamStreamRepository @Inject constructor(
    private val streamApi: StreamApi,
    private val streamScreenSharingApi: StreamScreenSharingApi,
    private val teamStreamSocket: TeamStreamSocket,
    private val teamStreamRecorderSocket: TeamStreamRecorderSocket,
    private val teamStreamScreenSharingSocket: TeamStreamScreenSharingSocket,
    private val teamStorage: TeamStorage
) : ITeamStreamRepository {

    /**
     * Initializes only the storage; the APIs and sockets are not touched here, and no other method
     * checks whether this ran.
     */
    override suspend fun init() {
        teamStorage.init()
    }

    /**
     * Nothing is read until the returned flow is collected; the wrapper then maps whatever
     * joinToStreamSettingFlow emits.
     */
    override suspend fun subscribeOnJoinStreamSetting(): Flow<TeamJoinToStreamSettingEntity> {
        return JoinStreamSettingMapFlow(teamStorage.teamJoinToStreamSettingDataStore.joinToStreamSettingFlow)
    }

    /**
     * Writes to the same datastore object that subscribeOnJoinStreamSetting reads its flow from.
     */
    override suspend fun updateJoinStreamSetting(params: TeamUpdateJoinToStreamSettingUseCase.Params) {
        teamStorage.teamJoinToStreamSettingDataStore.update(
            TeamToJoinStreamSetting.fromParams(
                params
            )
        )
    }

    /**
     * Unlike the signalling calls below, connecting is routed through teamStorage rather than
     * streamApi.
     */
    override suspend fun connectToStream(params: TeamConnectToStreamUseCase.Params): TeamConnectToStreamEntity {
        return teamStorage.connectToStream(TeamConnectToStreamRequest.fromParams(params)).toEntity()
    }

    override suspend fun deferredConnectToStream(params: TeamDeferredConnectToStreamUseCase.Params): TeamConnectToStreamEntity {
        // One request object is built and passed to both the wait and the connect, so both steps
        // get identical parameters.
        val request = TeamConnectToStreamRequest.fromParams(params)
        // Suspends until teamStorage returns from waiting for stream creation. The connect runs
        // only after that, and an exception here skips it.
        teamStorage.awaitStreamCreate(request)
        return teamStorage.connectToStream(request).toEntity()
    }

    /**
     * Offer/answer for the main stream goes to streamApi; the screen-sharing version below sends
     * the same request type to a separate API.
     */
    override suspend fun sendOfferGetAnswer(params: TeamSendOfferGetAnswerUseCase.Params): TeamSendOfferGetAnswerEntity {
        return streamApi.sendOfferGetAnswer(TeamSendOfferGetAnswerRequest.fromParams(params)).toEntity()
    }

    override suspend fun sendOfferGetAnswerScreenSharing(params: TeamSendOfferGetAnswerUseCase.Params): TeamSendOfferGetAnswerEntity {
        return streamScreenSharingApi.sendOfferGetAnswer(TeamSendOfferGetAnswerRequest.fromParams(params)).toEntity()
    }

    /**
     * ICE candidates follow the same split as the offer: streamApi here, streamScreenSharingApi in
     * the next method.
     */
    override suspend fun sendIceCandidates(params: TeamSendIceCandidatesUseCase.Params): OkEntity {
        return streamApi.sendIceCandidates(TeamSendIceCandidatesRequest.fromParams(params)).toEntity()
    }

    override suspend fun sendIceCandidatesScreenSharing(params: TeamSendIceCandidatesUseCase.Params): OkEntity {
        return streamScreenSharingApi.sendIceCandidates(TeamSendIceCandidatesRequest.fromParams(params)).toEntity()
    }


    /**
     * Returns nothing: whatever teamStorage does with the search is not passed back to the caller
     * here.
     */
    override suspend fun searchMembersForInviteToStream(params: TeamSearchMembersForInviteToStreamUseCase.Params) {
        teamStorage.searchMembersForInviteToStream(TeamSearchMembersForInviteToStreamRequest.fromParams(params))
    }

    /**
     * Invites go through storage, while accepting an invite below calls streamApi directly.
     */
    override suspend fun inviteToStream(params: TeamInviteToStreamUseCase.Params): OkEntity {
        return teamStorage.inviteToStream(TeamInviteToStreamRequest.fromParams(params)).toEntity()
    }

    override suspend fun acceptInviteToStream(params: TeamAcceptInviteToStreamUseCase.Params): OkEntity {
        return streamApi.acceptInviteToStream(TeamAcceptInviteToStreamRequest.fromParams(params)).toEntity()
    }

    override suspend fun cancelInviteToStream(params: TeamCancelInviteToStreamUseCase.Params): OkEntity {
        // Storage is told about the cancellation before the request is sent, so that notice is
        // recorded even if the API call then throws; moving it after the call would skip it on
        // failure.
        teamStorage.onCancelInviteToStreamEvent(params.chatId)
        return streamApi.cancelInviteToStream(TeamCancelInviteToStreamRequest.fromParams(params)).toEntity()
    }

    override suspend fun changeInputParamsStream(params: TeamChangeInputParamsStreamUseCase.Params): OkEntity {
        return streamApi.changeInputParamsStream(TeamChangeInputParamsStreamRequest.fromParams(params)).toEntity()
    }

    /**
     * Only the caller's own id is sent; the request is built directly, with no use-case params.
     */
    override suspend fun disconnectFromStream(myId: Int): OkEntity {
        return teamStorage.disconnectFromStream(TeamDisconnectFromStreamRequest(myId)).toEntity()
    }


    override suspend fun subscribeOnCurrentInviteToStreamEvent(): Flow<TeamStreamInviteEventEntity> {
        return CurrentInviteToStreamEventMapFlow(teamStorage.teamCurrentInviteStreamEventFlow)
    }

    /**
     * Returned as-is with no mapping, because storage already exposes plain List<Int> values.
     */
    override suspend fun subscribeOnCurrentRunStreamList(): Flow<List<Int>> {
        return teamStorage.teamCurrentRunStreamListFlow
    }

    /**
     * Main-stream ICE events come from teamStreamSocket; screen-sharing ones come from a separate
     * socket but map to the same entity type.
     */
    override suspend fun subscribeOnIceCandidates(): Flow<TeamStreamReceiveIceCandidateEventEntity> {
        return IceCandidatesMapFlow(teamStreamSocket.subscribeOnIceCandidates())
    }

    /**
     * Reads member changes from storage rather than from a socket, unlike the ICE and recording
     * subscriptions.
     */
    override suspend fun subscribeOnStreamMemberChangeEvent(): Flow<TeamStreamMemberChangeEventEntity> {
        return StreamMemberChangeEventFlow(teamStorage.teamStreamMemberChangeEventFlow)
    }

    override suspend fun subscribeOnStreamMemberListParams(): Flow<List<TeamStreamMemberParamsEventEntity>> {
        return StreamMemberListParamsFlow(teamStorage.teamStreamMemberListFlow)
    }

    /**
     * Start and stop recording both come from the recorder socket but use different wrappers; the
     * stop wrapper is defined at the end of this file.
     */
    override suspend fun subscribeOnStartStreamRecording(): Flow<TeamStreamRecordingEventEntity> {
        return StartStreamRecordingMapFlow(teamStreamRecorderSocket.subscribeOnStartStreamRecording())
    }

    override suspend fun subscribeOnStopStreamRecording(): Flow<TeamStreamRecordingEventEntity> {
        return StopStreamRecordingFlow(teamStreamRecorderSocket.subscribeOnStopStreamRecording())
    }

    override suspend fun subscribeOnScreenSharingIceCandidates(): Flow<TeamStreamReceiveIceCandidateEventEntity> {
        return ScreenSharingIceCandidatesMapFlow(teamStreamScreenSharingSocket.subscribeOnIceCandidates())
    }

}

/**
 * Maps stop-recording socket events to domain entities when collected, using toEntity(false)
 * through StopStreamRecordingCollector.
 */
class StopStreamRecordingFlow(
    private val upstream: Flow<TeamStreamRecordingEvent>
) : Flow<TeamStreamRecordingEventEntity> {

    override suspend fun collect(
        collector: FlowCollector<TeamStreamRecordingEventEntity>
    ) {
        // Each collect subscribes to the upstream once more, so every collector gets its own pass
        // over the socket flow.
        upstream.collect(StopStreamRecordingCollector(collector))
    }
}
