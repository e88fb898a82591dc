/*
 * Returns the user list flow from UserListSubscribableUseCase.subscribe without collecting it, so
 * callers must collect it to receive each list.
 */
package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class SubscribeOnUserListUseCase(
    private val userListSubscribableUseCase: UserListSubscribableUseCase,
) : UseCase<Unit, Flow<List<UserEntity>>>() {

    override suspend fun execute(params: Unit): Flow<List<UserEntity>> = userListSubscribableUseCase.subscribe()
}
