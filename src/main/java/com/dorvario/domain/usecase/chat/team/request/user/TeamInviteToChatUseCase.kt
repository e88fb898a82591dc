/*
 * Forwards an invite request to the team chat repository's inviteToChat and returns the chat
 * entity it yields.
 */
package com.dorvario.domain.usecase.chat.team.request.user

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamInviteToChatUseCase(
	private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamInviteToChatUseCase.Params, TeamMainChatEntity>() {

	override suspend fun execute(params: Params): TeamMainChatEntity {
		return iTeamBaseChatRepository.inviteToChat(params)
	}

	/**
	 * Chat id plus the user ids to invite go to the repository unchanged; nothing here checks the
	 * list for emptiness or duplicates.
	 */
	data class Params (
		val chatId: Int,
		val userIdList: List<Int>
	)
}
