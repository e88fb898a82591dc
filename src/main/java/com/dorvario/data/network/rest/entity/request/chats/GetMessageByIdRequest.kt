/*
 * Serializable request body naming a single message by id, built by fromParams from the team
 * get-message-by-id use case's Params.
 */
package com.dorvario.data.network.rest.entity.request.chats

import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase
import kotlinx.serialization.Serializable

@Serializable
data class GetMessageByIdRequest(
    val messageId: Int
){
    companion object{
        fun fromParams(params: TeamGetChatMessageByIdUseCase.Params) = GetMessageByIdRequest(
            messageId = params.messageId
        )
    }
}
