/*
 * Builds the serializable body for editing a team chat message, holding the message id and its new
 * text.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import kotlinx.serialization.Serializable

@Serializable
class EditMessageRequest(
    val messageId: Int,
    val text: String
) {

    companion object {
        /**
         * Copies both fields one-to-one from the use case parameters, with no checks on the id or
         * the text.
         */
        fun fromEntity(
            params: TeamEditMessageUseCase.Params
        ): EditMessageRequest = EditMessageRequest(
            messageId = params.messageId,
            text = params.text
        )
    }

}
