/*
 * Builds the serializable body for fetching a page of chat messages from either team-side or
 * customer-side domain parameters. Both factories copy the three fields one-to-one, so both
 * callers send the same shape.
 */
package com.dorvario.data.network.rest.entity.request.chats

import com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import kotlinx.serialization.Serializable

@Serializable
data class GetMessageListRequest(
    val limit: Int?,
    val lastMessageId: Int?,
    val chatId: Int,
) {
    companion object {
        /**
         * Nullable limit and lastMessageId pass through unchanged, and no default is filled in
         * here.
         */
        fun fromEntity(params: TeamGetChatMessageListParams): GetMessageListRequest {
            return GetMessageListRequest(
                limit = params.limit,
                lastMessageId = params.lastMessageId,
                chatId = params.chatId
            )
        }

        fun fromEntity(entity: CustomerGetChatMessageListUseCase.Params): GetMessageListRequest {
            return GetMessageListRequest(
                limit = entity.limit,
                lastMessageId = entity.lastMessageId,
                chatId = entity.chatId
            )
        }
    }
}
