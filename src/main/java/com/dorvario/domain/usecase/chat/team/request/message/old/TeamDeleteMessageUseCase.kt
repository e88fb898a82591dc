/*
 * Deletes a team chat message by passing the whole Params object, unchanged, to the repository's
 * deleteMessage; nothing is returned.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamDeleteMessageUseCase (
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamDeleteMessageUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        iTeamBaseChatRepository.deleteMessage(params)
    }

    /**
     * The message id is the only key sent to the repository.
     */
    data class Params(
        val messageId: Int
    )
}
