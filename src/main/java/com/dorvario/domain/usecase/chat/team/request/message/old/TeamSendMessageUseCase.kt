/*
 * Sends a team chat message by passing the whole Params, attachments included, to the chat
 * repository and returning the entity it yields, with no checks or mapping here.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.type.mimetype.MimeType
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamSendMessageUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
) : UseCase<TeamSendMessageUseCase.Params, TeamChatMessageEntity>() {

    override suspend fun execute(params: Params): TeamChatMessageEntity {
        return iTeamBaseChatRepository.sendMessage(params)
    }

    data class Params(
        val chatId: Int,
        val text: String,
        val attachmentList: List<MyAttachmentParams>?,
    ) {
        /**
         * One attachment; name and mimeType default to empty values, and content is typed as Any,
         * so nothing here limits its form.
         */
        data class MyAttachmentParams(
            val parameterName: String,
            val name: String = "",
            val mimeType: MimeType = EmptyMimeType.EMPTY,
            val content: Any,
        )
    }
}
