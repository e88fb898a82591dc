/*
 * Use case that logs out of the team workspace first and then out of the auth repository; if the
 * workspace logout throws, the auth logout is never reached.
 */
package com.dorvario.domain.usecase.auth

import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class LogoutUseCase(
	private val iAuthRepository: IAuthRepository,
	private val teamWorkspaceRepository: ITeamWorkspaceRepository
) : UseCase<Unit, Unit>() {
	override suspend fun execute(params: Unit) {
		teamWorkspaceRepository.logout()
		return iAuthRepository.logout()
	}
}
