/*
 * Attaches a file to an existing team chat message by passing the message id and attachment params
 * straight to the team chat repository.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamAddMessageAttachmentUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
) : UseCase<TeamAddMessageAttachmentUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        iTeamBaseChatRepository.addMessageAttachment(params)
    }

    data class Params(
        val messageId: Int,
        val file: TeamSendMessageUseCase.Params.MyAttachmentParams,
    )
}
