/*
 * Tracks which team chat ids currently have an active stream, and relays stream invites and
 * cancellations to a listener. After init, one coroutine in the caller's context starts three
 * socket collectors. Stream updates add or drop ids. Invites call the listener and then add the
 * id. Cancellations call the listener and then remove the id. Every change goes through runMutex,
 * which edits the shared list under a mutex and emits a copy to the list flow. Invites and
 * cancellations also emit an invite event. onRefreshChatList feeds chat list items through the
 * same update path.
 */
package com.dorvario.data.storage.team.invite

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamUpdateEvent
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket
import com.dorvario.data.storage.team.invite.entity.TeamStreamInviteEvent
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TeamCurrentRunAndInviteStreamStorage @Inject constructor(
    private val teamStreamSocket: TeamStreamSocket,
) : ITeamCurrentInviteStreamStorage {
    interface Listener {
        suspend fun onInviteToStreamEvent(chatStreamEvent: TeamChatResponse)
        suspend fun onCancelInviteToStreamEvent(chatId: Int)
    }

    private var coroutineScope: CoroutineScope? = null
    private var listener: Listener? = null
    private val mutex = Mutex()

    /**
     * Seeded with an empty list, so a new collector gets an empty list before any change happens.
     * tryEmit succeeds here because the replay slot is still free.
     */
    private val _teamCurrentStreamListFlow = MutableSharedFlow<List<Int>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    ).also { it.tryEmit(emptyList()) }

    override val teamCurrentRunStreamListFlow: SharedFlow<List<Int>> = _teamCurrentStreamListFlow.asSharedFlow()

    /**
     * Only touched inside runMutex blocks. add appends without checking, so an id can appear
     * twice. For example, an invite and an active update for chat 5 give [5, 5].
     */
    private val teamCurrentStreamList: ArrayList<Int> = arrayListOf()

    private val _teamCurrentInviteStreamEventFlow = MutableSharedFlow<TeamStreamInviteEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val teamCurrentInviteStreamEventFlow: SharedFlow<TeamStreamInviteEvent> = _teamCurrentInviteStreamEventFlow.asSharedFlow()

    /**
     * The scope is built from the caller's coroutineContext, so the collectors run as long as the
     * caller's job does. The listener is set before they start.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        coroutineScope = CoroutineScope(coroutineContext).also { coroutineScope ->
            coroutineScope.launch {
                subscribeOnStreamUpdate(this)
                subscribeOnInviteToStream(this)
                subscribeOnCancelInviteToStream(this)
            }
        }
    }

    /**
     * Each chat becomes its own update event, with activeCall deciding whether the id is added or
     * dropped.
     */
    fun onRefreshChatList(chatList: List<TeamChatResponse>) {
        chatList.forEach { item ->
            updateStream(TeamStreamUpdateEvent(item.id, item.activeCall))
        }
    }

    private fun subscribeOnStreamUpdate(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamStreamSocket.subscribeOnStreamUpdate().collect { streamUpdate ->
                updateStream(streamUpdate)
            }
        }
    }

    private fun updateStream(streamUpdate: TeamStreamUpdateEvent) {
        runMutex {
            if (streamUpdate.activeCall) {
                teamCurrentStreamList.add(streamUpdate.chatId)
            } else {
                // Drops every copy of the id. With [5, 5], an inactive update for 5 leaves [].
                teamCurrentStreamList.removeAll { it == streamUpdate.chatId }
            }
            // Emits a copy, so collectors never see later changes to the shared list.
            _teamCurrentStreamListFlow.emit(teamCurrentStreamList.toList())
        }
    }

    private fun subscribeOnInviteToStream(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The listener is told first. The list and invite flows update afterwards, in a
            // separately launched block.
            teamStreamSocket.subscribeOnInviteToStream().collect { chat ->
                listener?.onInviteToStreamEvent(chat)
                add(chat.id)
            }
        }
    }

    private fun subscribeOnCancelInviteToStream(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamStreamSocket.subscribeOnCancelInviteToStream().collect { stream ->
                listener?.onCancelInviteToStreamEvent(stream.chatId)
                remove(stream.chatId)
            }
        }
    }

    private suspend fun add(chatId: Int) {
        runMutex {
            teamCurrentStreamList.add(chatId)
            _teamCurrentStreamListFlow.emit(teamCurrentStreamList.toList())
            _teamCurrentInviteStreamEventFlow.emit(TeamStreamInviteEvent(chatId = chatId, isInvite = true))
        }
    }

    private suspend fun remove(chatId: Int) {
        runMutex {
            // Removes only the first copy. With [5, 5], remove(5) leaves [5].
            teamCurrentStreamList.remove(chatId)
            _teamCurrentStreamListFlow.emit(teamCurrentStreamList.toList())
            _teamCurrentInviteStreamEventFlow.emit(TeamStreamInviteEvent(chatId = chatId, isInvite = false))
        }
    }

    // Runs the block under the mutex in the storage scope; does nothing before init.
    private fun runMutex(block: suspend CoroutineScope.() -> Unit) {
        // The call returns at once, and the block runs later. The mutex stops blocks from
        // interleaving, even across their suspending emits.
        coroutineScope?.launch {
            mutex.withLock {
                block()
            }
        }
    }
}
