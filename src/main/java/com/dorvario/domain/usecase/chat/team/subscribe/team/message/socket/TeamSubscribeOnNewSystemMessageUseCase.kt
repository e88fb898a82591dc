/*
 * Wraps ITeamBaseChatRepository.subscribeOnNewSystemMessage as a parameterless UseCase, passing
 * the repository's flow of system message entities to callers unchanged.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket

import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnNewSystemMessageUseCase constructor (
  private val iTeamBaseChatRepository: ITeamBaseChatRepository
): UseCase<Unit,Flow<TeamChatSystemMessageEntity>>(){
  /**
   * Emits TeamChatSystemMessageEntity, a separate type from the TeamChatMessageEntity used by the
   * other message subscriptions.
   */
  override suspend fun execute(params: Unit): Flow<TeamChatSystemMessageEntity> =
    iTeamBaseChatRepository.subscribeOnNewSystemMessage()
}
