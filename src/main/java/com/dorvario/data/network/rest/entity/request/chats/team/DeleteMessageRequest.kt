/*
 * Serializable request body naming one team-chat message to delete by its id.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessageRequest(
    val messageId: Int,
) {

    companion object Companion {
        /**
         * Copies messageId from the use case params unchanged, with no validation.
         */
        fun fromEntity(params: TeamDeleteMessageUseCase.Params): DeleteMessageRequest {
            return DeleteMessageRequest(
                messageId = params.messageId,
            )
        }
    }
}
