/*
 * Deletes a team chat attachment by passing the whole Params object, unchanged, to the
 * repository's deleteAttachment.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamDeleteAttachmentUseCase (
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamDeleteAttachmentUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        iTeamBaseChatRepository.deleteAttachment(params)
    }

    /**
     * TeamEditMessageUseCase also builds this Params for each attachment id it removes.
     */
    data class Params(
        val attachmentId: Int
    )
}
