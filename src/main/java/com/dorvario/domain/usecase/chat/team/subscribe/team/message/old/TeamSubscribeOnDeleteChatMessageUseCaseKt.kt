/*
 * Converts a team chat message into a ChatMessageEntity by finding its author and whether it
 * belongs to the current user. It also adds a small wrapper that turns a GetUserByIdRestUseCase
 * result into a nullable user. The helper compares the message's userId with the current profile's
 * id: a match reuses the profile, and otherwise the author is fetched through getUser.
 */
@file:JvmName("TeamSubscribeOnDeleteChatMessageUseCaseKt")

package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

suspend fun TeamChatMessageEntity.toChatMessageEntityHelper(
    userRepository: IUserRepository,
    getUserByIdUseCase: GetUserByIdRestUseCase,
): ChatMessageEntity {
    // The profile is fetched on every call, so each converted message costs at least one
    // repository call.
    val myProfile = userRepository.getMyProfile()
    // Example: with profile id 7, a message with userId 7 reuses the profile and makes no REST
    // call, while userId 9 triggers getUser(9), which may yield null.
    val user = if (myProfile.id == this.userId) {
        myProfile
    } else getUserByIdUseCase.getUser(this.userId)

    // The ownership flag comes from the same id comparison, so it is true exactly when the profile
    // was used as the author.
    return this.toChatMessageEntity(user, myProfile.id == this.userId)
}

// Yields null when the user lookup fails.
suspend fun GetUserByIdRestUseCase.getUser(userId: Int): UserEntity? {
    // handle passes the user through on success and maps the error branch to null.
    return invoke(GetUserByIdRestUseCase.Params(userId)).handle(
        onSuccess = { user -> user },
        onError = { null }
    )
}
