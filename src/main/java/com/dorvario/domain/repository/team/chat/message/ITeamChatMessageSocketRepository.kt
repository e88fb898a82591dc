/*
 * Declares the team chat message event streams: new user and system messages, deletions, bulk
 * updates and member typing. Deletions arrive both one message at a time and as lists.
 */
package com.dorvario.domain.repository.team.chat.message

import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity

import kotlinx.coroutines.flow.Flow

interface ITeamChatMessageSocketRepository {

    suspend fun subscribeOnNewMessage(): Flow<TeamChatMessageEntity>

    suspend fun subscribeOnNewSystemMessage(): Flow<TeamChatSystemMessageEntity>

    suspend fun subscribeOnDeleteMessage(): Flow<TeamChatMessageEntity>

    /**
     * The list counterpart of subscribeOnDeleteMessage, so one emission may carry several deleted
     * messages.
     */
    suspend fun subscribeOnDeleteMessageList(): Flow<List<TeamChatMessageEntity>>

    suspend fun subscribeOnUpdateMessageList(): Flow<List<TeamChatMessageEntity>>

    suspend fun subscribeOnTypeMessage(): Flow<TeamMemberTypingEventEntity>
}
