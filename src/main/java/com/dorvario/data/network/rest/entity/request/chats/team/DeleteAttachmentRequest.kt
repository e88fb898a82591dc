/*
 * Serializable request body naming one team-chat attachment to delete by its id.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteAttachmentUseCase
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAttachmentRequest(
    val attachmentId: Int,
) {

    companion object Companion {
        /**
         * Copies attachmentId from the use case params unchanged, with no validation.
         */
        fun fromEntity(params: TeamDeleteAttachmentUseCase.Params): DeleteAttachmentRequest {
            return DeleteAttachmentRequest(
                attachmentId = params.attachmentId,
            )
        }
    }
}
