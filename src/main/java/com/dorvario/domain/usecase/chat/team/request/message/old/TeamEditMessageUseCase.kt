/*
 * Edits a team chat message in three steps: it removes each listed attachment, attaches each new
 * file, then sends the text edit and returns the repository's message entity. Attachment calls go
 * straight to the repository, reusing the Params types of the delete and add use cases.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamEditMessageUseCase (
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamEditMessageUseCase.Params, TeamChatMessageEntity>() {
    override suspend fun execute(params: Params): TeamChatMessageEntity {
        // A null list skips this step, and an empty one makes no calls either.
        params.attachmentToDeleteList?.let { attachmentToDeleteList ->
            attachmentToDeleteList.forEach { attachmentId ->
                iTeamBaseChatRepository.deleteAttachment(
                    TeamDeleteAttachmentUseCase.Params(
                        attachmentId = attachmentId
                    )
                )
            }
        }
        // New files are linked to params.messageId, the message being edited.
        params.attachmentToAddList?.let { attachmentToAddList ->
            attachmentToAddList.forEach { attachment ->
                iTeamBaseChatRepository.addMessageAttachment(
                    TeamAddMessageAttachmentUseCase.Params(
                        messageId = params.messageId,
                        file = attachment
                    )
                )
            }
        }
        // An exception from any earlier repository call propagates before this edit is sent.
        return iTeamBaseChatRepository.editMessage(params)
    }

    data class Params(
        val messageId: Int,
        val text: String,
        val attachmentToDeleteList: List<Int>?,
        val attachmentToAddList: List<TeamSendMessageUseCase.Params.MyAttachmentParams>?
    )
}
