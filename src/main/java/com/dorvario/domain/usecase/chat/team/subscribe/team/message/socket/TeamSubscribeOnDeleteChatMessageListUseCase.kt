/*
 * Wraps ITeamBaseChatRepository.subscribeOnDeleteMessageList as a parameterless UseCase, so
 * callers get the repository's flow through the shared UseCase contract.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnDeleteChatMessageListUseCase constructor (
  private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit,Flow<List<TeamChatMessageEntity>>>(){
  /**
   * Params is Unit, and the flow is returned unchanged, with each emission being a whole list of
   * message entities.
   */
  override suspend fun execute(params: Unit): Flow<List<TeamChatMessageEntity>> =
    iTeamBaseChatRepository.subscribeOnDeleteMessageList()
}
