/*
 * Asks the team chat repository to refresh its chat list, taking no input and returning nothing to
 * the caller.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamRefreshChatListUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        iTeamBaseChatRepository.refreshChatList()
    }
}
