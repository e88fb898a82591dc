/*
 * Streams batches of deleted team chat messages from the repository and converts each message into
 * a ChatMessageEntity. The conversion uses toChatMessageEntityHelper, which is given the user
 * repository and the user-lookup use case.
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
class TeamSubscribeOnDeleteChatMessageListUseCase constructor(
    private val teamBaseChatRepository: ITeamBaseChatRepository,
    private val userRepository: IUserRepository,
    private val getUserByIdUseCase: GetUserByIdRestUseCase
) : UseCase<Unit, Flow<List<ChatMessageEntity>>>() {

    override suspend fun execute(params: Unit): Flow<List<ChatMessageEntity>> {
        // The outer map runs on each list the repository emits, and the inner map keeps that
        // list's order and size, with one entity per message.
        return teamBaseChatRepository.subscribeOnDeleteMessageList().map {
            it.map { message ->
                message.toChatMessageEntityHelper(
                    userRepository,
                    getUserByIdUseCase
                )
            }
        }
    }
}
