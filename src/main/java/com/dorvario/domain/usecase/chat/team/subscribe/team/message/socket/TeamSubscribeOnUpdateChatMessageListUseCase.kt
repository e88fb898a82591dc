/*
 * Wraps ITeamBaseChatRepository.subscribeOnUpdateMessageList as a parameterless UseCase, passing
 * the repository's flow to callers through the shared UseCase contract.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnUpdateChatMessageListUseCase constructor (
  private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit,Flow<List<TeamChatMessageEntity>>>(){
  /**
   * Params is Unit, and each emission is a whole list of message entities, returned without
   * mapping.
   */
  override suspend fun execute(params: Unit): Flow<List<TeamChatMessageEntity>> =
    iTeamBaseChatRepository.subscribeOnUpdateMessageList()
}
