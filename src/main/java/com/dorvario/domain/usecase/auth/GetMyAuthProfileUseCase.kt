/*
 * Use case that takes no input and returns the current user's profile entity straight from the
 * auth repository, built through Toothpick constructor injection.
 */
package com.dorvario.domain.usecase.auth

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetMyAuthProfileUseCase(
	private val iAuthRepository: IAuthRepository
) : UseCase<Unit, UserEntity>() {
	override suspend fun execute(params: Unit): UserEntity {
		return iAuthRepository.getMyAuthProfile()
	}
}
