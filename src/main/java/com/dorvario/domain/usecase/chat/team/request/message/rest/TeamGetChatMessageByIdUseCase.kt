/*
 * Fetches one team chat message by id, forwarding the Params unchanged to the chat repository and
 * returning its result.
 */
package com.dorvario.domain.usecase.chat.team.request.message.rest

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

/**
 * Toothpick builds this use case through its constructor, supplying the repository.
 */
@InjectConstructor
class TeamGetChatMessageByIdUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
) : UseCase<TeamGetChatMessageByIdUseCase.Params, TeamChatMessageEntity>() {

    data class Params(
        val messageId: Int,
    )

    override suspend fun execute(params: Params): TeamChatMessageEntity {
        return iTeamBaseChatRepository.getMessageById(params)
    }
}
