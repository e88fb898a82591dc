/*
 * Asks the user repository to remove an avatar and returns the resulting UserEntity; params are
 * Unit, so the call carries no user id or other input.
 */
package com.dorvario.domain.usecase.user.rest

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class RemoveUserAvatarUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<Unit, UserEntity>() {

    override suspend fun execute(params: Unit): UserEntity {
        return iUserRepository.removeUserAvatar()
    }
}
