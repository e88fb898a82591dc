/*
 * Loads one page of team chat messages and turns each into a chat message entity with its sender
 * and a flag for whether the current user wrote it. The current profile is fetched first, then the
 * repository's message list, and each message's sender is resolved through a user cache kept on
 * the instance, falling back to a lookup by id. System messages and the total count pass through
 * unchanged.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetTeamChatMessageListUseCase(
    private val iUserRepository: IUserRepository,
    private val getUserByIdUseCase: GetUserByIdRestUseCase,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
) : UseCase<TeamGetChatMessageListParams, GetChatMessageListEntity>() {

    private var myProfile: UserEntity? = null
    /**
     * Lives as long as the use case instance and is never cleared, so users found in one execute
     * call are reused in later calls.
     */
    private val userList = mutableListOf<UserEntity>()

    override suspend fun execute(params: TeamGetChatMessageListParams): GetChatMessageListEntity {
        myProfile = iUserRepository.getMyProfile()
        val response = iTeamBaseChatRepository.getMessageList(params)

        val normalizedList = response.messageList.map { message ->
            val sender = findUser(message.userId)
            // If the profile or its id is null, the comparison is false, so no message is marked
            // as mine.
            val isMine = myProfile?.id == message.userId
            message.toChatMessageEntity(user = sender, isMyMessage = isMine)
        }

        return GetChatMessageListEntity(
            messages = normalizedList,
            systemMessageList = response.systemMessageList,
            totalCount = response.totalCount
        )
    }

    // Looks the sender up in the local cache first, loading and caching it otherwise.
    private suspend fun findUser(userId: Int): UserEntity? {
        // A failed lookup adds nothing to the cache, so the same id is requested again for each
        // later message from that sender.
        return userList.find { it.id == userId }
            ?: getUser(userId)?.also { user ->
                userList.add(user)
            }
    }

    // A failed request yields null instead of an error.
    private suspend fun getUser(userId: Int): UserEntity? {
        return getUserByIdUseCase(GetUserByIdRestUseCase.Params(userId)).handle(
            onSuccess = { it },
            onError = { null }
        )
    }

    data class Params(
        val limit: Int,
        val lastMessageId: Int?,
        val chatId: Int,
    )
}
