/*
 * Loads one team chat by id from the network and turns it into a ChatEntity. The current user's
 * profile id is used both in the request and in that conversion.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetChatByIdNetworkUseCase(
    private val iUserRepository: IUserRepository,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Int, ChatEntity>() {

    override suspend fun execute(params: Int): ChatEntity {
        // The profile is read first because both the network call and the mapping below need its
        // id.
        val myId = iUserRepository.getMyProfile().id

        val response = iTeamBaseChatRepository.getChatByIdNetwork(
            id = params,
            myId = myId
        )

        return ChatEntity.fromMainTeamChatEntity(response, myId)
    }
}
