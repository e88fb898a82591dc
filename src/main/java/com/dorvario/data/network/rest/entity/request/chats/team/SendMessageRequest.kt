/*
 * Turns send-message use case parameters into a request whose attachment list holds the multipart
 * parts of one message. fromEntity builds that list by calling getAttachment for each piece. A
 * text part and a forwardIds part are always added, because both are built from strings. One part
 * is then added for each supplied attachment, and any attachment whose content getAttachment
 * cannot map is skipped. The raw text is also kept in its own field.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.data.network.rest.entity.multipart.BaseMultipartContent
import com.dorvario.data.network.rest.entity.multipart.FileMultipartContent
import com.dorvario.data.network.rest.entity.multipart.TextMultipartContent
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import java.io.File
import timber.log.Timber

class SendMessageRequest(

    val chatId: Int,

    val text: String, // Может быть ""

    val attachmentList: List<BaseMultipartContent>

) {

    companion object {
        /**
         * Part order is fixed: text, then forwardIds, then the caller's attachments in their given
         * order.
         */
        fun fromEntity(params: TeamSendMessageUseCase.Params): SendMessageRequest {
            val attachmentList: MutableList<BaseMultipartContent> = kotlin.collections.mutableListOf()
            // An empty text still yields a text part, since only the content type decides whether
            // getAttachment returns null.
            val message = getMessageForMultipart(params.text)
            message?.let(attachmentList::add)
            // The forwardIds part is sent on every request with the same fixed string content.
            val fowardIds = getForwardIdsForMultipart()
            fowardIds?.let(attachmentList::add)
            // A null attachment list leaves only the two fixed parts.
            params.attachmentList?.forEach { attachment ->
                getAttachment(attachment)?.let(attachmentList::add)
            }
            // toList hands the request a read-only copy of the list that was built up here.
            return SendMessageRequest(
                chatId = params.chatId,
                text = params.text,
                attachmentList = attachmentList.toList()
            )
        }

        private fun getMessageForMultipart(text: String): BaseMultipartContent? {
            val parameterName = "text"
            val messageAttachment = TeamSendMessageUseCase.Params.MyAttachmentParams(
                parameterName = parameterName,
                content = text
            )
            return getAttachment(messageAttachment)
        }

        private fun getForwardIdsForMultipart(): BaseMultipartContent? {
            val parameterName = "forwardIds"
            val messageAttachment = TeamSendMessageUseCase.Params.MyAttachmentParams(
                parameterName = parameterName,
                content = "0"
            )
            return getAttachment(messageAttachment)
        }

        fun getAttachment(
            attachment: TeamSendMessageUseCase.Params.MyAttachmentParams
        ): BaseMultipartContent? {
            // Picks the part type from the runtime type of content. For example, a File becomes a
            // FileMultipartContent carrying the same parameter name, name and mime type. Any other
            // type is logged and returns null, so callers drop it.
            return when (val content = attachment.content) {
                is File -> FileMultipartContent(
                    parameterName = attachment.parameterName,
                    name = attachment.name,
                    mimeType = attachment.mimeType,
                    content = content
                )
                is String -> TextMultipartContent(
                    parameterName = attachment.parameterName,
                    name = attachment.name,
                    mimeType = attachment.mimeType,
                    content = content
                )
                else -> {
                    Timber.e("Unknown content ${attachment.content}")
                    return null
                }
            }
        }
    }
}
