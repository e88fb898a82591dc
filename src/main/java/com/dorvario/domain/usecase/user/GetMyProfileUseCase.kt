/*
 * Fetches the current user's profile from the user repository; execute needs no input, so callers
 * pass Unit.
 */
package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetMyProfileUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<Unit, UserEntity>() {

    override suspend fun execute(params: Unit): UserEntity = iUserRepository.getMyProfile()
}
