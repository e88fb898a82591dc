/*
 * Turns team message keys into typed flows. Single-message keys go through onSocket, while the two
 * plural keys go through onSocketReturnList and yield a whole List per emission. Callers pick the
 * flow that matches the event they handle, because nothing here merges or filters them.
 */
package com.dorvario.data.network.socket.socket.chat.team

import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.network.rest.entity.response.chat.team.TeamChatSystemMessageResponse
import com.dorvario.data.network.socket.entity.response.chat.team.TeamMemberTypingEvent
import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TeamChatMessageSocket @Inject constructor() : BaseSocket() {

    suspend fun subscribeOnNewSystemMessage(): Flow<TeamChatSystemMessageResponse> =
        onSocket("chat:new:system", TeamChatSystemMessageResponse::class.java)

    suspend fun subscribeOnNewMessage(): Flow<TeamMessageResponse> =
        onSocket("chat:new:message", TeamMessageResponse::class.java)

    /**
     * Each emission is a list of messages, not a single message.
     */
    suspend fun subscribeOnUpdateMessageList(): Flow<List<TeamMessageResponse>> =
        onSocketReturnList("chat:update:messages", TeamMessageResponse::class.java)

    suspend fun subscribeOnRemoveMessage(): Flow<TeamMessageResponse> =
        onSocket("chat:removed:message", TeamMessageResponse::class.java)

    /**
     * "chat:removed:messages" differs from the single-removal key only by its trailing "s", but it
     * yields a list instead of one message.
     */
    suspend fun subscribeOnDeleteMessageList(): Flow<List<TeamMessageResponse>> =
        onSocketReturnList("chat:removed:messages", TeamMessageResponse::class.java)

    suspend fun subscribeOnTypingMessage(): Flow<TeamMemberTypingEvent> =
        onSocket("chat:typing:message", TeamMemberTypingEvent::class.java)
}
