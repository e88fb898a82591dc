/*
 * Passes the params straight to the team chat repository's hideFromChat and returns the chat
 * entity that call yields.
 */
package com.dorvario.domain.usecase.chat.team.request.user

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamHideFromChatUseCase(
	private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamHideFromChatUseCase.Params, TeamMainChatEntity>() {

	override suspend fun execute(params: Params): TeamMainChatEntity {
		return iTeamBaseChatRepository.hideFromChat(params)
	}

	/**
	 * The whole object is handed to the repository, so these fields form the request.
	 */
	data class Params (
		val chatId: Int
	)
}
