/*
 * Forwards team chat server events to one listener and starts the background subscriptions for
 * typing, threads, messages and users. init stores the listener and launches an IO coroutine on
 * the caller's coroutine context, which makes it a child of the caller's Job. Inside it, four
 * event streams are collected in child coroutines and forwarded, and four subscribable use cases
 * are started, with errors logged. All eight run at the same time, and cancelling the caller's Job
 * cancels them all.
 */
package com.dorvario.teams.util.chat.interactor

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamMemberTypingSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnReadChatUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageUseCase
import com.dorvario.domain.usecase.user.UserListSubscribableUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamChatListSubscribeInteractor @Inject  constructor(
    private val teamSubscribeOnNewChatMessageUseCase: TeamSubscribeOnNewChatMessageUseCase,
    private val teamSubscribeOnNewChatMessageAttachmentUseCase: TeamSubscribeOnNewChatMessageAttachmentUseCase,
    private val teamSubscribeOnDeleteChatMessageUseCase: TeamSubscribeOnDeleteChatMessageUseCase,
    private val teamSubscribeOnReadChatUseCase: TeamSubscribeOnReadChatUseCase,
    private val teamMemberTypingSubscribableUseCase: TeamMemberTypingSubscribableUseCase,
    private val teamThreadListSubscribableUseCase: TeamThreadListSubscribableUseCase,
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
    private val userListSubscribableUseCase: UserListSubscribableUseCase,
) {

    /**
     * Callbacks for the four forwarded event streams. Each has an empty default body, so an
     * implementer overrides only the events it needs.
     */
    interface Listener {
        suspend fun onNewChatMessage(newMessageEntity: ChatMessageEntity) {}
        suspend fun onNewAttachment(newAttachmentEntity: NewAttachmentEntity) {}
        suspend fun onDeleteChatMessage (deleteMessageEntity: ChatMessageEntity) {}
        suspend fun onReadChat (readChatEntity: ReadChatEntity) {}
    }

    /**
     * Read on every emission rather than captured, so all running collectors use the listener
     * stored by the latest init call. When it is null, events are still collected but dropped.
     */
    private var listener: Listener? = null

    /**
     * Returns as soon as it has launched, without waiting for any subscription. Each call starts a
     * fresh set of eight subscriptions alongside those from earlier calls.
     */
    suspend fun init(listener: Listener?) {
        this.listener = listener
        CoroutineScope(currentCoroutineContext())
            .launch(Dispatchers.IO){
                subscribeOnNewMessage()
                subscribeOnNewAttachment()
                subscribeOnDeleteMessage()
                subscribeOnReadChat()
                // The four calls above only launch and return, so execution reaches these at once.
                // Passing this makes the next four children of the outer coroutine, which also
                // inherit Dispatchers.IO.
                subscribeOnMemberTyping(this)
                subscribeOnThread(this)
                subscribeOnChatMessage(this)
                subscribeOnUser(this)
            }
    }

    /**
     * Launches a child of the calling coroutine and returns at once. Collection goes on until the
     * flow ends or the parent is cancelled. The next three methods follow the same pattern for
     * their own streams.
     */
    private suspend fun subscribeOnNewMessage() {
        CoroutineScope(currentCoroutineContext())
            .launch(Dispatchers.IO){
                // If the use case fails, onError only logs the error. Nothing is retried or passed
                // to the listener.
                teamSubscribeOnNewChatMessageUseCase.invoke(Unit).handle(
                    onSuccess = { newMessageFlow ->
                        newMessageFlow.collect {
                            listener?.onNewChatMessage(it)
                        }
                    },
                    onError = {
                        Timber.e(it)
                    }
                )
            }
    }

    private suspend fun subscribeOnNewAttachment() {
        CoroutineScope(currentCoroutineContext())
            .launch(Dispatchers.IO){
                teamSubscribeOnNewChatMessageAttachmentUseCase.invoke(Unit).handle(
                    onSuccess = { newAttachmentFlow ->
                        newAttachmentFlow.collect {
                            listener?.onNewAttachment(it)
                        }
                    },
                    onError = {
                        Timber.e(it)
                    }
                )
            }
    }

    private suspend fun subscribeOnDeleteMessage() {
        CoroutineScope(currentCoroutineContext())
            .launch(Dispatchers.IO){
                teamSubscribeOnDeleteChatMessageUseCase.invoke(Unit).handle(
                    onSuccess = { deleteMessageFlow ->
                        deleteMessageFlow.collect {
                            listener?.onDeleteChatMessage(it)
                        }
                    },
                    onError = {
                        Timber.e(it)
                    }
                )
            }
    }

    private suspend fun subscribeOnReadChat() {
        CoroutineScope(currentCoroutineContext())
            .launch(Dispatchers.IO){
                teamSubscribeOnReadChatUseCase.invoke(Unit).handle(
                    onSuccess = { readChatFlow ->
                        readChatFlow.collect {
                            listener?.onReadChat(it)
                        }
                    },
                    onError = {
                        Timber.e(it)
                    }
                )
            }
    }

    /**
     * This method is not suspend and launches on the given scope. Errors are logged through
     * catch_, and nothing this subscription emits reaches the listener.
     */
    private fun subscribeOnMemberTyping(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamMemberTypingSubscribableUseCase.catch_ {
                Timber.e(it)
            }.initSubscribe(Unit)
        }
    }

    private fun subscribeOnThread(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The thread list is the only subscription given parameters, built from the LIMIT
            // constant of TeamGetThreadListParams.
            teamThreadListSubscribableUseCase.catch_ {
                Timber.e(it)
            }.initSubscribe(TeamGetThreadListParams(TeamGetThreadListParams.LIMIT))
        }
    }

    private fun subscribeOnChatMessage(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamChatMessageListSubscribableUseCase.catch_ {
                Timber.e(it)
            }.initSubscribe(Unit)
        }
    }

    /**
     * Like the other subscriptions on the passed scope, this one stops when the outer IO coroutine
     * is cancelled.
     */
    private fun subscribeOnUser(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            userListSubscribableUseCase.catch_ {
                Timber.e(it)
            }.initSubscribe(Unit)
        }
    }
}
