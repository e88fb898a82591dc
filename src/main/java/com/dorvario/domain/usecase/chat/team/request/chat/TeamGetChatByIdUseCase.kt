/*
 * Looks up one team chat by its integer id and turns it into a ChatEntity seen from the current
 * user's side, using the id from the user's own profile.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamGetChatByIdUseCase(
    private val iUserRepository: IUserRepository,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Int, ChatEntity?>() {
    override suspend fun execute(params: Int): ChatEntity? {
        // If no chat exists for the id, the call returns null before any profile is fetched.
        val chat = iTeamBaseChatRepository.getChatById(params) ?: return null
        val myProfile = iUserRepository.getMyProfile()

        return ChatEntity.fromMainTeamChatEntity(chat, myId = myProfile.id)
    }
}
