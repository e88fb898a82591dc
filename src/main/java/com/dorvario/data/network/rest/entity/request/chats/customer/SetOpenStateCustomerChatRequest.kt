/*
 * Serializable request body holding only the chat id for setting a customer chat's open state.
 */
package com.dorvario.data.network.rest.entity.request.chats.customer

import com.dorvario.domain.usecase.chat.customer.chatstatus.SetOpenStateCustomerChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class SetOpenStateCustomerChatRequest(
    val chatId: Int,
) {

    companion object Companion {
        /**
         * Copies chatId from the use case params unchanged, with no validation.
         */
        fun fromEntity(entity: SetOpenStateCustomerChatUseCase.Params): SetOpenStateCustomerChatRequest {
            return SetOpenStateCustomerChatRequest(
                chatId = entity.chatId,
            )
        }
    }
}
