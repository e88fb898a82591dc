/*
 * Turns the team chat repository's stream of deleted-message events into a stream of
 * ChatMessageEntity values, resolving each message's author and ownership before it is emitted.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnDeleteChatMessageUseCase(
    private val teamBaseChatRepository: ITeamBaseChatRepository,
    private val userRepository: IUserRepository,
    private val getUserByIdUseCase: GetUserByIdRestUseCase,
) : UseCase<Unit, Flow<ChatMessageEntity>>() {
    override suspend fun execute(params: Unit): Flow<ChatMessageEntity> {
        // Flow.map is lazy, so the profile fetch and any REST user lookup run once per deleted
        // message as it is collected, not when execute returns.
        return teamBaseChatRepository.subscribeOnDeleteMessage().map {
            it.toChatMessageEntityHelper(userRepository, getUserByIdUseCase)
        }
    }
}
