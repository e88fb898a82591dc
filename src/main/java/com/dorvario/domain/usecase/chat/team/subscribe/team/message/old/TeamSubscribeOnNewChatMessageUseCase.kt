/*
 * Turns the team chat repository's stream of new messages into ChatMessageEntity values, attaching
 * each sender's user record and whether the current user sent it. Each incoming message is mapped
 * in order: the profile is read, the sender is resolved through findUser, then toChatMessageEntity
 * builds the result.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnNewChatMessageUseCase(
    private val iUserRepository: IUserRepository,
    private val getUserByIdUseCase: GetUserByIdRestUseCase,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Flow<ChatMessageEntity>>() {


    override suspend fun execute(params: Unit): Flow<ChatMessageEntity> {
        return iTeamBaseChatRepository.subscribeOnNewMessage().map { message ->
            val myId=iUserRepository.getMyProfile().id
            message.toChatMessageEntity(findUser(message.userId),message.userId==myId)
        }
    }

     private suspend fun findUser(userId: Int): UserEntity? {
        val myProfile=iUserRepository.getMyProfile()
        // A message of your own reuses the profile already loaded and skips the REST lookup.
        if(myProfile.id==userId)return myProfile
        return getUser(userId)
    }

    private suspend fun getUser(userId:Int): UserEntity? {
        // The second handler maps an error to null, so the entity may carry no sender.
        return getUserByIdUseCase(GetUserByIdRestUseCase.Params(userId)).handle({ it }, {null})
    }

}
