/*
 * Streams new team threads from the thread repository, each enriched with the chat of its assigned
 * message from the chat repository.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnNewThreadUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val iTeamThreadRepository: ITeamThreadRepository
) :
    UseCase<Unit, Flow<TeamThreadEntity>>() {
    override suspend fun execute(params: Unit): Flow<TeamThreadEntity> {
        // Cold flow: lookups run only on collection, one per emitted thread.
        return iTeamThreadRepository.subscribeOnNewThread()
            .map { thread ->
                val chat = iTeamBaseChatRepository.getChatById(thread.assignedMessage?.chatId)
                thread.copy(chat = chat)
            }
    }
}
