/*
 * Turns three subscription use cases into calls on a single Listener. init stores the listener,
 * then launches two concurrent collectors: one for stream member change events and one for ICE
 * candidates. Join-to-stream settings can be read once through getJoinToStreamSetting, or followed
 * continuously after subscribeOnJoinToStreamSetting. All collection runs on Dispatchers.IO, and
 * use case errors are logged with Timber.
 */
package com.dorvario.teams.util.stream.stream.interactor

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnIceCandidatesUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberChangeEventUseCase
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import timber.log.Timber

class TeamStreamSubscribeInteractor @Inject constructor(
    private val teamSubscribeOnStreamMemberChangeEventUseCase: TeamSubscribeOnStreamMemberChangeEventUseCase,
    private val teamSubscribeOnIceCandidatesUseCase: TeamSubscribeOnIceCandidatesUseCase,
    private val teamSubscribeOnJoinStreamSettingUseCase: TeamSubscribeOnJoinStreamSettingUseCase
) {

    /**
     * Every collector reads this through a safe call, so events that arrive while it is still null
     * are dropped. For example, settings collected before init is called never reach a listener.
     */
    private var listener: Listener? = null

    /**
     * 리스너를 설정하고 멤버 변경 이벤트와 ICE 후보를 구독함.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        // The new scope is built from the caller's context, so the launched job becomes a child of
        // the caller's Job. Cancelling the caller stops both subscriptions, and init returns
        // without waiting for them.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // Each helper launches its own child coroutine, so the ICE collector starts right away
            // instead of waiting for this flow to finish.
            subscribeOnStreamMemberChangeEvent()
            subscribeOnIceCandidates()
        }
    }

    /**
     * 스트림 설정을 한 번 받아옴. 실패하면 null.
     */
    suspend fun getJoinToStreamSetting(): TeamJoinToStreamSettingEntity? = withContext(
        Dispatchers.IO){
        // first() reads one value and then stops collecting. The error branch logs the failure and
        // yields null.
        teamSubscribeOnJoinStreamSettingUseCase.invoke(Unit).handle(
            onSuccess = { flow ->
                flow.first()
            },
            onError = {
                Timber.e(it)
                null
            }
        )
    }

    /**
     * 스트림 설정 변경을 구독함.
     */
    suspend fun subscribeOnJoinToStreamSetting(){
        // This uses the same parent-job arrangement as init, so the settings subscription lives as
        // long as the caller's Job.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            subscribeOnJoinStreamSetting()
        }
    }

    private fun CoroutineScope.subscribeOnJoinStreamSetting(){
        launch {
            teamSubscribeOnJoinStreamSettingUseCase(Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        // Listener methods suspend, and collect does not ask for the next value
                        // until this call returns. A slow handler therefore delays later settings.
                        listener?.onStreamSetting(it)
                    }
                },
                onError = {
                    Timber.e(it)
                    null
                }
            )
        }
    }

    private fun CoroutineScope.subscribeOnStreamMemberChangeEvent() {
        launch {
            teamSubscribeOnStreamMemberChangeEventUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        // Existing delivers the whole member list in one call, while Connect and
                        // Disconnect each deliver a single member.
                        when (it) {
                            is TeamStreamMemberChangeEventEntity.Connect -> listener?.onConnectToStream(
                                it.member
                            )
                            is TeamStreamMemberChangeEventEntity.Existing -> listener?.onStreamExisting(
                                it.memberList
                            )
                            is TeamStreamMemberChangeEventEntity.Disconnect -> listener?.onDisconnectFromStream(
                                it.member
                            )
                            // An invited member has no stream yet.
                            is TeamStreamMemberChangeEventEntity.Invited -> Unit
                        }
                    }
                },
                onError = {
                    Timber.e(it)
                }
            )
        }
    }

    private fun CoroutineScope.subscribeOnIceCandidates() {
        launch {
            teamSubscribeOnIceCandidatesUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        // Candidates are passed on one at a time, in the order the flow emits
                        // them.
                        listener?.onIceCandidate(it)
                    }
                },
                onError = {
                    Timber.e(it)
                }
            )
        }
    }

    // region Interface
    interface Listener {
        suspend fun onStreamExisting(streamExistingEntity: List<TeamStreamMemberParamsEventEntity>)
        suspend fun onConnectToStream(connectToStreamEntity: TeamStreamMemberParamsEventEntity)
        suspend fun onDisconnectFromStream(disconnectFromStreamEntity: TeamStreamMemberParamsEventEntity)
        suspend fun onStreamSetting(streamSettingEntity: TeamJoinToStreamSettingEntity)
        suspend fun onIceCandidate(iceCandidate: TeamStreamReceiveIceCandidateEventEntity)
    }
}
