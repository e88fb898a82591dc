/*
 * Declares a team chat message store observed as a Flow of per-chat TeamChatMessageStorageData
 * groups. Message and attachment events arrive through suspend methods, with messages passed as
 * the common message entity.
 */
package com.dorvario.domain.storage.team.chat

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity

import kotlinx.coroutines.flow.Flow

interface ITeamChatMessageStorage {

    /**
     * This call returns its Flow without suspending, unlike the event methods below.
     */
    fun subscribeOnChatMessageList(): Flow<List<TeamChatMessageStorageData>>

    suspend fun addChatMessageDataList(chatMessageData: TeamChatMessageStorageData)

    suspend fun onNewMessage(message: TeamChatCommonMessageEntity)

    suspend fun onNewSystemMessage(message: TeamChatCommonMessageEntity)

    suspend fun onDeleteMessageList(messageList: List<TeamChatCommonMessageEntity>)

    suspend fun onUpdateMessageList(messageList: List<TeamChatCommonMessageEntity>)

    suspend fun onNewAttachment(attachment: NewAttachmentEntity)

    suspend fun onRemovedAttachment(removedAttachment: RemovedAttachmentEntity)

    /**
     * The only method here besides the Flow getter that is not suspend, so it can be called
     * outside a coroutine.
     */
    fun readChat(chatId: Int)
}
