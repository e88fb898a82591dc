/*
 * Wraps ITeamBaseChatRepository.subscribeOnNewMessage as a parameterless UseCase, passing the
 * repository's flow to callers through the shared UseCase contract.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnNewChatMessageUseCase constructor(
  private val iTeamBaseChatRepository: ITeamBaseChatRepository
): UseCase<Unit,Flow<TeamChatMessageEntity>>(){
  /**
   * Unlike the list-based subscriptions, each emission here is a single message entity, passed
   * through without mapping.
   */
  override suspend fun execute(params: Unit): Flow<TeamChatMessageEntity> =
    iTeamBaseChatRepository.subscribeOnNewMessage()

}
