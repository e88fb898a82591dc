/*
 * Builds the serializable request body for marking a customer chat closed, carrying only the chat
 * id from the use case parameters.
 */
package com.dorvario.data.network.rest.entity.request.chats.customer

import com.dorvario.domain.usecase.chat.customer.chatstatus.SetCloseStateCustomerChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class SetCloseStateCustomerChatRequest(
    val chatId: Int,
) {
    companion object {
        /**
         * The chat id is copied without range checks, so a zero or negative id passes through
         * unchanged.
         */
        fun fromEntity(entity: SetCloseStateCustomerChatUseCase.Params): SetCloseStateCustomerChatRequest {
            return SetCloseStateCustomerChatRequest(
                chatId = entity.chatId
            )
        }
    }
}
