/*
 * Declares the team chat storage contract: lookup by id, a stream of chat change events, a
 * subscribable chat list with a separate refresh call, and hide and remove actions that each
 * return a chat.
 */
package com.dorvario.data.storage.team.chat

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRemoveFromChatRequest
import com.dorvario.data.storage.team.chat.entity.TeamChatEvent
import kotlinx.coroutines.flow.Flow

interface ITeamChatStorage {

    /**
     * Null when no chat has this id.
     */
    suspend fun getChatById(id: Int?): TeamChatResponse?

    val teamChatEventFlow: Flow<TeamChatEvent>

    suspend fun hideFromChat(chatId: Int): TeamChatResponse

    suspend fun subscribeOnChatList(): Flow<List<TeamChatResponse>>

    suspend fun refreshChatList()

    suspend fun removeFromChat(chatId: Int, removeFromChatRequest: TeamRemoveFromChatRequest): TeamChatResponse

}
