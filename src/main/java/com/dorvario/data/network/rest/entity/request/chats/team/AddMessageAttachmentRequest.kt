/*
 * Builds the multipart content for attaching a file to an existing team-chat message. fromEntity
 * makes a text part for the message id and a part for the file, both through
 * SendMessageRequest.getAttachment, and keeps the message id as a plain field as well.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.data.network.rest.entity.multipart.BaseMultipartContent
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamAddMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase

class AddMessageAttachmentRequest(
    val messageId: Int,
    val multipartList: List<BaseMultipartContent>,
) {

    companion object Companion {
        fun fromEntity(params: TeamAddMessageAttachmentUseCase.Params): AddMessageAttachmentRequest {
            val list = mutableListOf<BaseMultipartContent>()
            val messageIdPart = getMessageIdForMultipart(params.messageId)

            // A null part is left out instead of added, so the list holds zero, one or two
            // entries, with the id part before the file part.
            if (messageIdPart != null) {
                list.add(messageIdPart)
            }

            val attachment = SendMessageRequest.getAttachment(params.file.copy("file"))
            if (attachment != null) {
                list.add(attachment)
            }

            return AddMessageAttachmentRequest(
                messageId = params.messageId,
                multipartList = list,
            )
        }

        /**
         * Puts the id in a text attachment named "messageId", so id 42 becomes content "42".
         */
        private fun getMessageIdForMultipart(messageId: Int): BaseMultipartContent? {
            return SendMessageRequest.getAttachment(
                TeamSendMessageUseCase.Params.MyAttachmentParams("messageId", content = messageId.toString())
            )
        }
    }
}
