/*
 * Contract for a team stream session: one-shot suspend requests that take use case Params and
 * answer with an entity, plus suspend methods returning Flows of pushed events. init takes no
 * arguments and returns nothing, and the interface does not enforce calling it before the others.
 * The plain and ScreenSharing offer/answer and ICE methods share parameter and result types, so
 * the method chosen, not the type, routes the data. Invites and join settings each have a request
 * side and a subscription.
 */
package com.dorvario.domain.repository.team

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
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
import kotlinx.coroutines.flow.Flow

interface ITeamStreamRepository {
    suspend fun init()

    suspend fun connectToStream(params: TeamConnectToStreamUseCase.Params): TeamConnectToStreamEntity
    suspend fun deferredConnectToStream(params: TeamDeferredConnectToStreamUseCase.Params): TeamConnectToStreamEntity
    suspend fun changeInputParamsStream(params: TeamChangeInputParamsStreamUseCase.Params): OkEntity
    /**
     * Takes a raw Int id rather than a Params object, unlike the connect calls.
     */
    suspend fun disconnectFromStream(myId: Int): OkEntity
    suspend fun sendOfferGetAnswer(params: TeamSendOfferGetAnswerUseCase.Params): TeamSendOfferGetAnswerEntity
    suspend fun sendIceCandidates(params: TeamSendIceCandidatesUseCase.Params): OkEntity

    suspend fun sendOfferGetAnswerScreenSharing(params: TeamSendOfferGetAnswerUseCase.Params): TeamSendOfferGetAnswerEntity
    suspend fun sendIceCandidatesScreenSharing(params: TeamSendIceCandidatesUseCase.Params): OkEntity

    /**
     * Returns Unit; subscribeOnJoinStreamSetting is the interface's only source of
     * TeamJoinToStreamSettingEntity.
     */
    suspend fun updateJoinStreamSetting(params: TeamUpdateJoinToStreamSettingUseCase.Params)

    suspend fun inviteToStream(params: TeamInviteToStreamUseCase.Params): OkEntity
    suspend fun acceptInviteToStream(params: TeamAcceptInviteToStreamUseCase.Params): OkEntity
    suspend fun cancelInviteToStream(params: TeamCancelInviteToStreamUseCase.Params): OkEntity
    /**
     * Returns Unit, so the call itself yields no search results.
     */
    suspend fun searchMembersForInviteToStream(params: TeamSearchMembersForInviteToStreamUseCase.Params)

    /**
     * Emits List<Int> values rather than single ids, as subscribeOnStreamMemberListParams emits
     * lists of member params.
     */
    suspend fun subscribeOnCurrentRunStreamList(): Flow<List<Int>>
    /**
     * Start and stop both emit TeamStreamRecordingEventEntity, so only the Flow collected tells
     * them apart.
     */
    suspend fun subscribeOnStartStreamRecording(): Flow<TeamStreamRecordingEventEntity>
    suspend fun subscribeOnStopStreamRecording(): Flow<TeamStreamRecordingEventEntity>
    /**
     * Plain and screen sharing ICE candidates arrive as one entity type on two separate Flows.
     */
    suspend fun subscribeOnIceCandidates(): Flow<TeamStreamReceiveIceCandidateEventEntity>
    suspend fun subscribeOnScreenSharingIceCandidates(): Flow<TeamStreamReceiveIceCandidateEventEntity>
    suspend fun subscribeOnStreamMemberChangeEvent(): Flow<TeamStreamMemberChangeEventEntity>
    suspend fun subscribeOnJoinStreamSetting(): Flow<TeamJoinToStreamSettingEntity>

    suspend fun subscribeOnStreamMemberListParams(): Flow<List<TeamStreamMemberParamsEventEntity>>
    suspend fun subscribeOnCurrentInviteToStreamEvent(): Flow<TeamStreamInviteEventEntity>
}
