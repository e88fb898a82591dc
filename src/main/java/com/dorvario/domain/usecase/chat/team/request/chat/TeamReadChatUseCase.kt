/*
 * Marks a team chat as read by passing the whole Params object to the repository and returning its
 * ReadChatEntity unchanged, with no conversion or profile lookup here.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamReadChatUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamReadChatUseCase.Params, ReadChatEntity>() {

    override suspend fun execute(params: Params): ReadChatEntity {
        return iTeamBaseChatRepository.readChat(params)
    }

    data class Params(val chatId: Int)
}
