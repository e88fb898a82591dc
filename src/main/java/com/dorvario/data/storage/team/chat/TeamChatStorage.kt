/*
 * Keeps an in-memory list of team chats in step with the REST API and the chat socket, and
 * publishes it as a stream of snapshot copies. init stores a listener and starts four socket
 * collectors in a scope built from the caller's coroutine context; each socket push changes the
 * list and then emits a TeamChatEvent. REST calls either replace the whole list or upsert or drop
 * one chat. Every list change runs under one mutex, and several go through runMutex, which
 * launches in the scope set by init, so init must run first.
 */
package com.dorvario.data.storage.team.chat

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.network.rest.api.chat.team.TeamChatApi
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRemoveFromChatRequest
import com.dorvario.data.network.socket.socket.chat.TeamChatSocket
import com.dorvario.data.storage.team.chat.entity.TeamChatChangeEvent
import com.dorvario.data.storage.team.chat.entity.TeamChatEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TeamChatStorage @Inject constructor(
    private val teamChatApi: TeamChatApi,

    private val teamChatSocket: TeamChatSocket,

    private val myProfileDataStore: MyProfileDataStore,
) : ITeamChatStorage {

    companion object {

        /**
         * Value indexOfFirst returns when no chat has the id.
         */
        private const val NOT_CONTAINS_THIS_CHAT_INDEX = -1
    }

    interface Listener {

        /**
         * Receives the freshly fetched list before it is stored and emitted.
         */
        fun onRefreshChatList(chatList: List<TeamChatResponse>)
    }

    /**
     * Set by init; while it is null, runMutex and cancelInviteToStreamEvent launch nothing, so
     * those list changes are skipped.
     */
    private var coroutineScope: CoroutineScope? = null

    private var listener: Listener? = null

    private val mutex = Mutex()

    /**
     * Replay 1 hands each new collector the latest snapshot; with no extra buffer, emit suspends
     * while a collector has not yet taken the previous value, which keeps the mutex held during
     * that emit.
     */
    private val _teamChatListFlow = MutableSharedFlow<List<TeamChatResponse>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val teamChatListFlow = _teamChatListFlow.asSharedFlow()

    /**
     * Guarded by mutex; collectors only get toList copies, so later add, set or remove calls do
     * not alter lists already emitted.
     */
    private var teamChatList = mutableListOf<TeamChatResponse>()

    private val _teamChatEventFlow = MutableSharedFlow<TeamChatEvent>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val teamChatEventFlow: SharedFlow<TeamChatEvent> = _teamChatEventFlow.asSharedFlow()

    suspend fun init(listener: Listener) {
        this.listener = listener

        // The new scope shares the caller's Job, so the socket collectors stop when the caller's
        // coroutine is cancelled.
        coroutineScope = CoroutineScope(currentCoroutineContext())
            .apply {
                launch {
                    // Each subscribe call launches its own child coroutine, so the four socket
                    // streams are collected concurrently.
                    subscribeOnNewChat(this)

                    subscribeOnUpdateChat(this)

                    subscribeOnLeaveChat(this)

                    subscribeOnRemoveChat(this)
                }
            }
    }

    override suspend fun subscribeOnChatList(): Flow<List<TeamChatResponse>> {
        // The refresh runs in a separate coroutine so the flow is returned at once; the refreshed
        // snapshot reaches collectors through the replay buffer.
        CoroutineScope(currentCoroutineContext())
            .launch {
                refreshChatList()
            }
        return teamChatListFlow
    }

    override suspend fun refreshChatList() {
        val chatList = teamChatApi.getChatList()

        listener?.onRefreshChatList(chatList)

        // setChatList only launches the write, so the new snapshot may be emitted after this
        // function returns.
        setChatList(chatList)
    }

    private fun setChatList(chatList: List<TeamChatResponse>) {
        runMutex {
            teamChatList = chatList.toMutableList()
            _teamChatListFlow.emit(teamChatList.toList())
        }
    }

    private fun subscribeOnNewChat(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamChatSocket.subscribeOnNewChat().collect { chat ->
                addChat(chat)
                // addChat is not awaited, so this NEW event can be emitted before the chat is in
                // the list.
                _teamChatEventFlow.emit(TeamChatEvent(chat, TeamChatChangeEvent.NEW))
            }
        }
    }

    private fun subscribeOnUpdateChat(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamChatSocket.subscribeOnUpdateChat().collect { chat ->
                updateChat(chat)
                // updateChat holds the lock until the list is changed and emitted, so this UPDATE
                // event follows the new snapshot.
                _teamChatEventFlow.emit(TeamChatEvent(chat, TeamChatChangeEvent.UPDATE))
            }
        }
    }

    private fun subscribeOnLeaveChat(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamChatSocket.subscribeOnLeaveChat().collect {
                removeChat(it.id)
                _teamChatEventFlow.emit(TeamChatEvent(it, TeamChatChangeEvent.LEAVE))
            }
        }
    }

    private fun subscribeOnRemoveChat(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamChatSocket.subscribeOnRemoveChat().collect {
                removeChat(it.id)
                _teamChatEventFlow.emit(TeamChatEvent(it, TeamChatChangeEvent.REMOVE))
            }
        }
    }

    suspend fun inviteToStreamEvent(chat: TeamChatResponse) {}

    fun cancelInviteToStreamEvent(chatId: Int) {
        coroutineScope?.launch {
            // If the chat is unknown, chat is null and removeChat below still runs; it finds
            // nothing and re-emits the unchanged list.
            val chat = getChatById(chatId)
            val myId = myProfileDataStore.getMyProfile().id
            // Drop the chat locally if the current user is not one of its members
            val youChatMember = chat?.members?.find { it.userId == myId }
            if (youChatMember == null) {
                removeChat(chatId)
            }
        }
    }

    private fun addChat(chat: TeamChatResponse) {
        runMutex {
            // No id check here: a chat whose id is already listed is appended a second time.
            teamChatList.add(chat)
            _teamChatListFlow.emit(teamChatList.toList())
        }
    }

    private suspend fun updateChat(chat: TeamChatResponse) {
        mutex.withLock {
            // Upsert: with ids [3, 7], a chat with id 7 replaces index 1, while id 9 gives [3, 7,
            // 9].
            val index = teamChatList.indexOfFirst { it.id == chat.id }
            if (index == NOT_CONTAINS_THIS_CHAT_INDEX) {
                teamChatList.add(chat)
            } else {
                teamChatList[index] = chat
            }
            _teamChatListFlow.emit(teamChatList.toList())
        }
    }

    override suspend fun removeFromChat(
        chatId: Int,
        removeFromChatRequest: TeamRemoveFromChatRequest
    ): TeamChatResponse {
        val chat = teamChatApi.removeFromChat(chatId, removeFromChatRequest)

        val removeUserId = removeFromChatRequest.removeUserId
        // If the current user is the one removed, the chat leaves the local list; otherwise the
        // returned chat is upserted.
        if (removeUserId == myProfileDataStore.getMyProfile().id) {
            removeChat(chat.id)
        } else {
            updateChat(chat)
        }

        return chat
    }

    override suspend fun hideFromChat(chatId: Int): TeamChatResponse {
        val chat = teamChatApi.hideFromChat(chatId)

        // The hidden chat stays in the list in the form the server returned.
        updateChat(chat)

        return chat
    }

    private fun removeChat(chatId: Int) {
        runMutex {
            val index = teamChatList.indexOfFirst { it.id == chatId }

            if (index != NOT_CONTAINS_THIS_CHAT_INDEX) {
                teamChatList.removeAt(index)
            }

            // Emitted even when the id was absent, so collectors then get an unchanged copy.
            _teamChatListFlow.emit(teamChatList.toList())
        }
    }

    private fun runMutex(block: suspend CoroutineScope.() -> Unit) {
        // Returns at once; the block runs later under the mutex, so callers cannot rely on the
        // list having changed when this returns.
        coroutineScope?.launch {
            mutex.withLock { block() }
        }
    }

    override suspend fun getChatById(id: Int?): TeamChatResponse? {
        // Locked so the read does not overlap a write; a null id matches no chat and yields null.
        return mutex.withLock {
            teamChatList.find { it.id == id }
        }
    }
}
