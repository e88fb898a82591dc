/*
 * Turns customer send-message use case parameters into a kotlinx-serializable request body holding
 * the target chat id and message text.
 */
package com.dorvario.data.network.rest.entity.request.chats.customer

import com.dorvario.domain.usecase.chat.customer.CustomerSendMessageUseCase
import kotlinx.serialization.Serializable

@Serializable
data class CustomerSendMessageRequest(
    val chatId: Int,
    val text: String,
) {
    companion object {
        /**
         * Copies both fields as they are, with no trimming or checks, so an empty text still ends
         * up in the request.
         */
        fun fromEntity(entity: CustomerSendMessageUseCase.Params): CustomerSendMessageRequest {
            return CustomerSendMessageRequest(
                chatId = entity.chatId,
                text = entity.text
            )
        }
    }
}
