/*
 * Declares a team thread store whose list is read through subscribeOnThreadList. That call returns
 * a Flow without suspending, while the suspend methods take in thread, message and chat list
 * changes.
 */
package com.dorvario.domain.storage.team

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity

import kotlinx.coroutines.flow.Flow

interface ITeamThreadStorage {

    suspend fun onNewThread(thread: TeamThreadEntity)

    fun subscribeOnThreadList(): Flow<List<TeamThreadEntity>>

    suspend fun addThreadList(threadList: List<TeamThreadEntity>)

    suspend fun onUpdateThread(thread: TeamThreadEntity)

    /**
     * Takes only a thread id and a count, not the deleted messages themselves.
     */
    suspend fun onDeleteMessageList(threadId: Int, count: Int)

    suspend fun onNewMessage(threadId: Int)

    suspend fun onChangeChatList(chatList: List<TeamMainChatEntity>)
}
