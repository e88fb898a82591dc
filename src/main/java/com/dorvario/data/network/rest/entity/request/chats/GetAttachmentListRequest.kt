/*
 * Serializable request body for fetching a page of chat attachments, built by fromEntity from the
 * team attachment-list use case's parameters.
 */
package com.dorvario.data.network.rest.entity.request.chats

import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase
import kotlinx.serialization.Serializable

@Serializable
data class GetAttachmentListRequest(
    val chatId: Int,
    val limit: Int,
    val type: String,
    val lastAttachmentId: Int?
) {
    companion object {
        fun fromEntity(params: TeamGetAttachmentListUseCase.Params) = GetAttachmentListRequest(
            chatId = params.chatId,
            limit = params.limit,
            type = params.type.type,
            lastAttachmentId = params.lastAttachmentId
        )
    }
}
