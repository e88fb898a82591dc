/*
 * Loads a team chat's messages by forwarding TeamGetChatMessageListParams, with its default limit
 * of 20, straight to the chat repository.
 */
package com.dorvario.domain.usecase.chat.team.request.message.rest

import com.dorvario.domain.entity.chat.team.message.TeamGetChatMessageListEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetChatMessageListUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
) : UseCase<TeamGetChatMessageListParams, TeamGetChatMessageListEntity>() {

    /**
     * No mapping or validation happens here; whatever entity the repository returns, or any
     * exception it throws, passes out of execute as is.
     */
    override suspend fun execute(params: TeamGetChatMessageListParams): TeamGetChatMessageListEntity {
        return iTeamBaseChatRepository.getMessageList(params)
    }
}
