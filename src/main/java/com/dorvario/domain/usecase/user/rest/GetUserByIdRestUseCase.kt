/*
 * Fetches a user by id from the user repository, passing the Params object through unchanged; the
 * local GetUserByIdUseCase calls it through simpleRun when storage has no entry.
 */
package com.dorvario.domain.usecase.user.rest

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetUserByIdRestUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<GetUserByIdRestUseCase.Params, UserEntity>() {

    override suspend fun execute(params: Params): UserEntity {
        return iUserRepository.getUserById(params)
    }

    data class Params(val userId: Int)
}
