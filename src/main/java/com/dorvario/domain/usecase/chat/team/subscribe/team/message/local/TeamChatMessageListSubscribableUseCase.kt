/*
 * Keeps local team chat message storage in step with live socket events and exposes the stored
 * message list as a flow. initSubscribe starts one collector per event stream; each writes into
 * ITeamChatMessageStorage and, for new or deleted messages, also into ITeamThreadStorage.
 * getSubscribe reads back the storage's list flow, so subscribers see the combined result of
 * paging loads, single-message loads and live events. The load and read methods call request use
 * cases, write to storage only on success, and turn the outcome into a Result<Boolean>.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.storage.team.ITeamThreadStorage
import com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import com.dorvario.domain.usecase.base.SubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase
import com.dorvario.domain.usecase.chat.team.request.message.local.TeamGetPagingChatMessageListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.local.toTeamChatMessageStorageData
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnRemovedChatAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnDeleteChatMessageListUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewChatMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewSystemMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnUpdateChatMessageListUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

import toothpick.InjectConstructor

/**
 * The Unit parameter type means initSubscribe takes no input; both storages are internal rather
 * than private, so other code in the module can reach them.
 */
@InjectConstructor
class TeamChatMessageListSubscribableUseCase(
    internal val iTeamThreadStorage: ITeamThreadStorage,
    internal val iTeamChatMessageStorage: ITeamChatMessageStorage,
    private val teamGetPagingChatMessageListUseCase: TeamGetPagingChatMessageListUseCase,
    private val teamGetChatMessageByIdUseCase: TeamGetChatMessageByIdUseCase,
    private val teamReadChatUseCase: TeamReadChatUseCase,
    private val teamSubscribeOnNewSystemMessageUseCase: TeamSubscribeOnNewSystemMessageUseCase,
    private val teamSubscribeOnNewChatMessageUseCase: TeamSubscribeOnNewChatMessageUseCase,
    private val teamSubscribeOnNewChatMessageAttachmentUseCase: TeamSubscribeOnNewChatMessageAttachmentUseCase,
    private val teamSubscribeOnRemovedChatAttachmentUseCase: TeamSubscribeOnRemovedChatAttachmentUseCase,
    private val teamSubscribeOnUpdateChatMessageListUseCase: TeamSubscribeOnUpdateChatMessageListUseCase,
    private val teamSubscribeOnDeleteChatMessageListUseCase: TeamSubscribeOnDeleteChatMessageListUseCase
) : SubscribableUseCase<Unit, List<TeamChatMessageStorageData>>() {

    /**
     * This emits what the storage holds and does no fetch, so the list changes as the collectors
     * and load methods below write to that storage.
     */
    override fun getSubscribe(): Flow<List<TeamChatMessageStorageData>> {
        return iTeamChatMessageStorage.subscribeOnChatMessageList()
    }

    /**
     * Returns the use case itself so the call can be chained; live events reach the getSubscribe
     * flow only once this has run.
     */
    override fun CoroutineScope.initSubscribe(params: Unit): TeamChatMessageListSubscribableUseCase {
        // These collectors run in the receiver scope, so cancelling that scope stops them. One
        // collector failing cancels its siblings.
        launch {
            // Each helper launches its own child coroutine and returns at once, so the six streams
            // are collected concurrently; the order here sets only launch order.
            subscribeOnNewSystemMessage()
            subscribeOnNewMessage()
            subscribeOnNewMessageAttachment()
            subscribeOnRemovedMessageAttachment()
            subscribeOnUpdateMessageList()
            subscribeOnDeleteMessageList()
        }
        return this@TeamChatMessageListSubscribableUseCase
    }

    /**
     * Fetches a page, stores it under params.chatId and returns whether the server reported no
     * more data, so isDataOver false tells the caller another page may be requested; a null from
     * handle yields success(true), the same value as the last page.
     */
    suspend fun loadChatMessageList(params: TeamGetChatMessageListParams): Result<Boolean> {
        return teamGetPagingChatMessageListUseCase(params)
            .handle(
                onSuccess = { data ->
                    iTeamChatMessageStorage.addChatMessageDataList(data.toTeamChatMessageStorageData(params.chatId))
                    Result.success(data.isDataOver)
                },
                onError = { exception ->
                    Result.failure(exception)
                }
            ) ?: Result.success(true)
    }

    /**
     * A fetched message goes through the same onNewMessage path as a live socket message, so
     * thread storage is updated too; a null from handle becomes a failure that names the id.
     */
    suspend fun loadChatMessage(messageId: Int): Result<Boolean> {
        val params = TeamGetChatMessageByIdUseCase.Params(messageId = messageId)
        return teamGetChatMessageByIdUseCase(params)
            .handle(
                onSuccess = { message ->
                    onNewMessage(message = message)
                    Result.success(true)
                },
                onError = { exception ->
                    Result.failure(exception)
                }
            ) ?: Result.failure(NullPointerException("Message with id: $messageId is null"))
    }

    /**
     * Local storage is marked read only when the server answers ok; ok false comes back as
     * success(false), not a failure, so callers must check the value.
     */
    suspend fun readChat(chatId: Int): Result<Boolean> {
        val params = TeamReadChatUseCase.Params(chatId = chatId)
        return teamReadChatUseCase(params)
            .handle(
                onSuccess = { readChatResponse ->
                    if (readChatResponse.ok) {
                        iTeamChatMessageStorage.readChat(chatId)
                    }
                    Result.success(readChatResponse.ok)
                },
                onError = { exception ->
                    Result.failure(exception)
                }
            ) ?: Result.failure(NullPointerException("Read chat: $chatId return null"))
    }

    /**
     * Each subscribeOn helper launches a child of the receiver scope and maps one event stream
     * onto one storage call.
     */
    private fun CoroutineScope.subscribeOnNewSystemMessage() {
        launch {
            teamSubscribeOnNewSystemMessageUseCase.simpleRun(Unit).collect {
                iTeamChatMessageStorage.onNewSystemMessage(message = it)
            }
        }
    }

    private fun CoroutineScope.subscribeOnNewMessage() {
        launch {
            teamSubscribeOnNewChatMessageUseCase.simpleRun(Unit).collect {
                onNewMessage(message = it)
            }
        }
    }

    /**
     * Thread storage is updated first, keyed by message.chatId, then message storage; both the
     * live collector and loadChatMessage rely on this pair of calls.
     */
    private suspend fun onNewMessage(message: TeamChatMessageEntity) {
        iTeamThreadStorage.onNewMessage(message.chatId)
        iTeamChatMessageStorage.onNewMessage(message = message)
    }

    private fun CoroutineScope.subscribeOnNewMessageAttachment() {
        launch {
            teamSubscribeOnNewChatMessageAttachmentUseCase.simpleRun(Unit).collect {
                iTeamChatMessageStorage.onNewAttachment(attachment = it)
            }
        }
    }

    private fun CoroutineScope.subscribeOnRemovedMessageAttachment() {
        launch {
            teamSubscribeOnRemovedChatAttachmentUseCase.simpleRun(Unit).collect {
                iTeamChatMessageStorage.onRemovedAttachment(removedAttachment = it)
            }
        }
    }

    private fun CoroutineScope.subscribeOnUpdateMessageList() {
        launch {
            teamSubscribeOnUpdateChatMessageListUseCase.simpleRun(Unit).collect {
                iTeamChatMessageStorage.onUpdateMessageList(messageList = it)
            }
        }
    }

    private fun CoroutineScope.subscribeOnDeleteMessageList() {
        launch {
            teamSubscribeOnDeleteChatMessageListUseCase.simpleRun(Unit).collect {
                iTeamChatMessageStorage.onDeleteMessageList(messageList = it)
                // Message storage gets the deletion even for an empty list, but the thread update
                // needs a chatId, so an empty list skips it; the whole batch is charged to the
                // first message's chat, e.g. three deleted messages pass that chatId with count 3.
                val chatId = it.firstOrNull()?.chatId ?: return@collect
                iTeamThreadStorage.onDeleteMessageList(chatId, it.size)
            }
        }
    }
}
