/*
 * Returns the team chat repository's read-chat Flow as is, with no mapping or filtering.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.chat

import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnReadChatUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
): UseCase<Unit, Flow<ReadChatEntity>>() {

    override suspend fun execute(params: Unit): Flow<ReadChatEntity> {
        // Params is Unit, so nothing here narrows the stream to one chat.
        return iTeamBaseChatRepository.onSubscribeReadChat()
    }
}
