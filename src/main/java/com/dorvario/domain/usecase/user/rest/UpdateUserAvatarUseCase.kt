/*
 * Sends a new avatar file to the user repository and returns the resulting UserEntity, passing
 * Params through unchanged.
 */
package com.dorvario.domain.usecase.user.rest

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase

import toothpick.InjectConstructor

@InjectConstructor
class UpdateUserAvatarUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<UpdateUserAvatarUseCase.Params, UserEntity>() {

    override suspend fun execute(params: Params): UserEntity {
        return iUserRepository.updateUserAvatar(params)
    }

    /**
     * Reuses the attachment params type from the team message use case, so an avatar file is
     * described like a chat attachment.
     */
    data class Params(
        val file: TeamSendMessageUseCase.Params.MyAttachmentParams
    )
}
