/*
 * Forwards a removal request to the team chat repository's removeFromChat and returns the chat
 * entity it yields.
 */
package com.dorvario.domain.usecase.chat.team.request.user

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamRemoveFromChatUseCase(
	private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamRemoveFromChatUseCase.Params, TeamMainChatEntity>() {

	override suspend fun execute(params: Params): TeamMainChatEntity {
		return iTeamBaseChatRepository.removeFromChat(params)
	}

	/**
	 * Names one user per call; removing several users means several calls, each returning its own
	 * chat entity.
	 */
	data class Params (
		val chatId: Int,
		val userId: Int
	)
}
