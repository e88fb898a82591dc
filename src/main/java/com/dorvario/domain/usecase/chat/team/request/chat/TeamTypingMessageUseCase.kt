/*
 * Passes one chat ID to the repository's typingMessage call and returns nothing.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamTypingMessageUseCase constructor(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamTypingMessageUseCase.Params, Unit>() {
    data class Params(val chatId: Int)

    override suspend fun execute(params: Params) {
        /**
         * The whole Params object is handed over, so the repository reads chatId from it.
         */
        iTeamBaseChatRepository.typingMessage(params)
    }
}
