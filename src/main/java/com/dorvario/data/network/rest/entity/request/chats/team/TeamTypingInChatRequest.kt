/*
 * Serializable request body holding just a chat id, produced from TeamTypingMessageUseCase.Params.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamTypingInChatRequest(
    val chatId: Int
) {
    companion object {
        /**
         * Copies params.chatId and nothing else; unlike the other requests here, this factory is
         * named fromParams.
         */
        fun fromParams(params: TeamTypingMessageUseCase.Params): TeamTypingInChatRequest {
            return TeamTypingInChatRequest(
                chatId = params.chatId
            )
        }
    }
}
