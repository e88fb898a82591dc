/*
 * Handles incoming stream invites one at a time. A subscription delivers invite and cancel events
 * by chat id. Invites are resolved to chats and passed to the Listener together with an
 * accept/decline callback. The choice is sent through the REST interactor, whose results come back
 * through the overridden Listener methods. The busy flag isIncomingCall, the pending
 * currentInviteToStream and inviteToStreamJob are shared by all paths, and init must run first so
 * the listener and subscription exist.
 */
package com.dorvario.teams.util.stream.invite

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentInviteToStreamEventUseCase
import com.dorvario.teams.util.stream.invite.interactor.TeamStreamInviteRestInteractor

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class TeamStreamInviteHelper @Inject constructor(
    private val teamSubscribeOnCurrentInviteToStreamEventUseCase: TeamSubscribeOnCurrentInviteToStreamEventUseCase,
    private val teamGetChatByIdUseCase: TeamGetChatByIdUseCase,
    private val teamStreamInviteRestInteractor: TeamStreamInviteRestInteractor,
) : TeamStreamInviteRestInteractor.Listener {

    interface Listener {
        fun onInviteToStream(inviteToStreamEntity: ChatEntity, callback: suspend (isAccept: Boolean) -> Unit)
        fun onAcceptInviteToStream(isAccept: Boolean, inviteToStreamEntity: ChatEntity, exception: Exception?)
        fun onCancelInviteToStream(isCurrentCall: Boolean)
        fun onCancelInviteToStream(isAccept: Boolean, exception: Exception?)
    }

    private var listener: Listener? = null
    private var isIncomingCall: Boolean = false
    private var currentInviteToStream: ChatEntity? = null
    private var inviteToStreamJob: Job? = null

    /**
     * The subscription is started before the interactor receives this helper as its listener.
     */
    suspend fun init(listener: Listener?) {
        this.listener = listener
        subscribeOnCurrentInviteToStreamEvent()
        teamStreamInviteRestInteractor.init(this)
    }

    private suspend fun subscribeOnCurrentInviteToStreamEvent() {
        // Launching in a scope built from the caller's context lets init return while collection
        // continues as a child of the caller's job.
        CoroutineScope(coroutineContext).launch {
            teamSubscribeOnCurrentInviteToStreamEventUseCase(Unit).handle(
                onSuccess = { entityFlow ->
                    entityFlow.collect { event ->
                        if (event.isInvite) {
                            // A failed chat lookup is logged and yields null, so that invite is
                            // dropped without notifying the listener.
                            val chat =
                                teamGetChatByIdUseCase(event.chatId).handle({ it }, { e ->
                                    Timber.e(e)
                                    null
                                })
                            if (chat != null)
                                onInviteToStream(chat)
                        } else {
                            // Any event that is not an invite is treated as a cancel for that chat
                            // id.
                            onCancelInviteToStream(event.chatId)
                        }
                    }
                },
                onError = { Timber.e(it) }
            )
        }
    }

    //<editor-fold desc="Accept/Cancel stream">
    private suspend fun onInviteToStream(inviteToStreamEntity: ChatEntity) {
        // While an invite is busy, further invites are ignored rather than queued.
        if (isIncomingCall)
            return

        isIncomingCall = true
        currentInviteToStream = inviteToStreamEntity

        coroutineScope {
            inviteToStreamJob = launch {
                listener?.onInviteToStream(inviteToStreamEntity) { isAccept ->
                    if (isAccept) {
                        // On accept, a guard coroutine is launched in the invite job's scope so
                        // that cancelling inviteToStreamJob (as a cancel event does) resets the
                        // pending invite and the busy flag.
                        checkStopInviteToStream(this@launch)

                        teamStreamInviteRestInteractor.acceptInviteToStream(inviteToStreamEntity.id)
                    } else {
                        teamStreamInviteRestInteractor.cancelInviteToStream(inviteToStreamEntity.id)
                    }
                }
            }
        }
    }
    /**
     * Accepts a chat without asking the listener. The guard job is stored as inviteToStreamJob so
     * a later cancel event for this chat can clear the state.
     */
    suspend fun notifAcceptInviteToStream(chatEntity: ChatEntity) {
        isIncomingCall = true
        currentInviteToStream = chatEntity
        inviteToStreamJob = checkStopInviteToStream(CoroutineScope(coroutineContext))
        coroutineScope {
            teamStreamInviteRestInteractor.acceptInviteToStream(chatEntity.id)
        }
    }

    /**
     * Reports a successful accept straight to the listener and clears the busy state without any
     * REST call.
     */
    fun notifAcceptCall(chatEntity: ChatEntity) {
        isIncomingCall = false

        listener?.onAcceptInviteToStream(true, chatEntity, null)
        currentInviteToStream = null
    }

    /**
     * Returns without sending anything if an invite is already being handled.
     */
    suspend fun notifCancelInviteToStream(chatEntity: ChatEntity) {
        if (isIncomingCall)
            return

        // The busy flag is set while the cancel request runs.
        isIncomingCall = true
        coroutineScope {
            teamStreamInviteRestInteractor.cancelInviteToStream(chatEntity.id)
        }
        isIncomingCall = false
    }

    private fun checkStopInviteToStream(scope: CoroutineScope): Job =
        scope.launch {
            // This coroutine never resumes on its own, so it only ends by cancellation of the
            // given scope or of the returned job; that cancellation is what clears the pending
            // invite and the busy flag.
            suspendCancellableCoroutine {
                it.invokeOnCancellation {
                    currentInviteToStream = null
                    isIncomingCall = false
                }
            }
        }
    //</editor-fold>

    //<editor-fold desc="TeamStreamInviteRestInteractor.Listener">
    override suspend fun onAcceptInviteToStream(isSuccess: Boolean, exception: Exception?) {
        // The busy flag is always cleared, but the listener hears the result only if an invite is
        // still pending, for example one not already cleared by a cancel event.
        isIncomingCall = false
        currentInviteToStream?.let {
            listener?.onAcceptInviteToStream(isSuccess, it, exception)
            currentInviteToStream = null
        }
    }

    /**
     * If the event id matches the pending invite, for example both are 7, the listener gets true
     * and the state is cleared. For an event id of 9 it gets false and the pending invite stays.
     * In both cases the invite job is cancelled, which also fires any guard cleanup.
     */
    private fun onCancelInviteToStream(cancelInviteToStreamId: Int) {
        if (currentInviteToStream != null && cancelInviteToStreamId == currentInviteToStream?.id) {
            if (currentInviteToStream != null)
                listener?.onCancelInviteToStream(true)
            currentInviteToStream = null
            isIncomingCall = false
        } else {
            listener?.onCancelInviteToStream(false)
        }

        inviteToStreamJob?.cancel()
    }

    /**
     * The cancel request result is forwarded with isAccept false, and isSuccess is not passed on.
     */
    override suspend fun onCancelInviteToStream(isSuccess: Boolean, exception: Exception?) {
        listener?.onCancelInviteToStream(false, exception)
    }

    //</editor-fold>
}
