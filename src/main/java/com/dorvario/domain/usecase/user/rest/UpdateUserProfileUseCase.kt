/*
 * Passes profile changes to the user repository's updateProfile and returns the UserEntity it
 * yields, with Params handed over unchanged.
 */
package com.dorvario.domain.usecase.user.rest

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class UpdateUserProfileUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<UpdateUserProfileUseCase.Params, UserEntity>() {

    override suspend fun execute(params: Params): UserEntity {
        return iUserRepository.updateProfile(params)
    }

    /**
     * No field has a default or is nullable, so every call must supply all four values.
     */
    data class Params(
        val userId: Int,
        val firstName: String,
        val lastName: String,
        val ownPhoneNumber: String
    )
}
