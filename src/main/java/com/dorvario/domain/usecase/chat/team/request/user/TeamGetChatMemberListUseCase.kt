/*
 * Resolves a team chat's member records into full user entities, keeping the order of the chat's
 * members list, and returns an empty list when the repository finds no chat for the id.
 */
package com.dorvario.domain.usecase.chat.team.request.user

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetChatMemberListUseCase(
    private val teamBaseChatRepository: ITeamBaseChatRepository
): UseCase<TeamGetChatMemberListUseCase.Params, List<UserEntity>>() {

	override suspend fun execute(params: Params): List<UserEntity> {
        // A null lookup result ends the call with an empty list rather than an error.
        val chat = teamBaseChatRepository.getChatById(params.chatId) ?: return emptyList()

        val memberList = mutableListOf<UserEntity>()
        // Each member is matched by userId against the chat's users; unmatched members are
        // skipped, so the result can be shorter than members.
        chat.members.forEach { member ->
            val user = chat.users.find { user ->
                user.id == member.userId
            }

            if (user != null) memberList.add(user)
        }

        return memberList
	}

	data class Params (
        val chatId: Int
	)
}
