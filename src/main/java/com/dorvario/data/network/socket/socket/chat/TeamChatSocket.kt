/*
 * Exposes team chat lifecycle events as flows of TeamChatResponse, one flow per key, each built by
 * the inherited onSocket with no filtering or mapping.
 */
package com.dorvario.data.network.socket.socket.chat

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TeamChatSocket @Inject constructor() : BaseSocket() {

    /**
     * Keys here carry no prefix, unlike the "customer:" keys used by the customer chat socket.
     */
    suspend fun subscribeOnNewChat(): Flow<TeamChatResponse> = onSocket("chat:new", TeamChatResponse::class.java)

    suspend fun subscribeOnUpdateChat(): Flow<TeamChatResponse> = onSocket("chat:update", TeamChatResponse::class.java)

    suspend fun subscribeOnRemoveChat(): Flow<TeamChatResponse> = onSocket("chat:remove", TeamChatResponse::class.java)

    suspend fun subscribeOnLeaveChat(): Flow<TeamChatResponse> = onSocket("chat:leave", TeamChatResponse::class.java)
}
