/*
 * Wraps a single chat id for marking a chat as read, built from either the team or the customer
 * read-chat parameters.
 */
package com.dorvario.data.network.rest.entity.request.chats

import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase

data class ReadChatRequest(
    val chatId: Int
) {
    companion object {
        fun fromEntity(entity: TeamReadChatUseCase.Params): ReadChatRequest {
            return ReadChatRequest(
                chatId = entity.chatId
            )
        }

        /**
         * Kotlin picks this overload over the team one by the static parameter type.
         */
        fun fromEntity(entity: CustomerReadChatUseCase.Params): ReadChatRequest {
            return ReadChatRequest(
                chatId = entity.chatId
            )
        }
    }
}
