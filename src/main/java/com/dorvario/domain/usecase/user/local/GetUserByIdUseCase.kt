/*
 * Resolves a user by id by reading local storage first and calling the remote use case only when
 * storage returns null, so a stored user never triggers a network request.
 */
package com.dorvario.domain.usecase.user.local

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.storage.user.IUserStorage
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetUserByIdUseCase(
    private val iUserStorage: IUserStorage,
    private val getUserByIdRestUseCase: GetUserByIdRestUseCase,
) : UseCase<GetUserByIdUseCase.Params, UserEntity>() {

    override suspend fun execute(params: Params): UserEntity {
        iUserStorage.getUserById(params.userId).let {
            if (it != null) return it
        }
        // Not stored locally: load it remotely and keep it in storage
        return getUserByIdRestUseCase.simpleRun(
            GetUserByIdRestUseCase.Params(
                params.userId
            )
        ).also {
            // Runs inside also, so the user that is saved is the same object that is returned; if
            // the remote call throws, nothing is stored.
            iUserStorage.addUserList(listOf(it))
        }
    }

    data class Params(val userId: Int)
}
