/*
 * Keeps an in-memory list of team threads and pushes the whole list to subscribers after every
 * change. Each mutator builds a new list under the mutex, swaps it into the field, then emits the
 * field after releasing the lock. Batches are appended at the end, while single new threads go to
 * the front. Reply counts are tracked per thread id and never drop below zero.
 */
package com.dorvario.data.storage.team.thread

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.storage.team.ITeamThreadStorage
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TeamThreadStorage @Inject constructor(
) : ITeamThreadStorage {

    companion object {
        private const val FIRST_INDEX = 0
    }

    private val mutex = Mutex()
    private var teamThreadEntityList = mutableListOf<TeamThreadEntity>()
    /**
     * With replay of one, a new collector gets the latest list right away, but nothing is replayed
     * until the first mutation. SUSPEND makes emit wait for slow collectors instead of dropping
     * lists.
     */
    private val teamThreadEntityListFlow = MutableSharedFlow<List<TeamThreadEntity>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override fun subscribeOnThreadList(): Flow<List<TeamThreadEntity>> =
        teamThreadEntityListFlow
            .asSharedFlow()

    override suspend fun addThreadList(
        threadList: List<TeamThreadEntity>,
    ) {
        mutex.withLock {
            // The batch goes after the existing threads, and threads with an id already in the
            // list are not merged, so duplicates can appear.
            teamThreadEntityList = (teamThreadEntityList + threadList).toMutableList()
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }

    override suspend fun onNewThread(
        thread: TeamThreadEntity,
    ) {
        mutex.withLock {
            // Index 0 puts the new thread first. Working on a copy leaves lists that were already
            // emitted unchanged.
            teamThreadEntityList = teamThreadEntityList.toMutableList().apply {
                add(FIRST_INDEX, thread)
            }
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }

    override suspend fun onUpdateThread(
        thread: TeamThreadEntity,
    ) {
        mutex.withLock {
            // Every entry with a matching id is replaced. If no id matches, the list keeps the
            // same contents but is still emitted.
            teamThreadEntityList = teamThreadEntityList.map {
                if (it.id == thread.id) thread
                else it
            }.toMutableList()
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }

    override suspend fun onChangeChatList(
        chatList: List<TeamMainChatEntity>,
    ) {
        mutex.withLock {
            // Every thread's chat is recomputed; a thread whose chat id is absent from the new
            // list gets null, and the first match wins.
            teamThreadEntityList = teamThreadEntityList.map {
                it.copy(
                    chat = chatList.firstOrNull { chat ->
                        chat.id == it.assignedMessage.chatId
                    },
                )
            }.toMutableList()
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }

    override suspend fun onNewMessage(
        threadId: Int,
    ) {
        mutex.withLock {
            // Each thread with this id gets one more reply, for example 4 becomes 5.
            teamThreadEntityList = teamThreadEntityList.map {
                if (it.id == threadId) {
                    it.copy(
                        totalReplies = it.totalReplies + 1,
                    )
                }
                else it
            }.toMutableList()
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }

    override suspend fun onDeleteMessageList(
        threadId: Int,
        count: Int,
    ) {
        mutex.withLock {
            teamThreadEntityList = teamThreadEntityList.map {
                if (it.id == threadId) {
                    // For example, 3 replies minus 5 deleted gives -2, which is stored as 0.
                    val updatedCount = it.totalReplies - count
                    it.copy(
                        totalReplies = if (updatedCount <= 0) 0 else updatedCount,
                    )
                }
                else it
            }.toMutableList()
        }
        teamThreadEntityListFlow.emit(teamThreadEntityList)
    }
}
