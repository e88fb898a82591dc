/*
 * Use case that logs in with email and password, stores the returned tokens, sends the user's uuid
 * to the notification repository, then saves the user profile.
 */
package com.dorvario.domain.usecase.auth

import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.repository.other.INotificationRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class LoginUseCase(
	private val iAuthRepository: IAuthRepository,
	private val iNotificationRepository: INotificationRepository
) : UseCase<LoginUseCase.Params, Unit>() {
	override suspend fun execute(params: Params) {
		iAuthRepository.login(params).apply {
			iAuthRepository.setTokens(accessToken, refreshToken)
			// A failure while sending the notification token is printed and swallowed, so login
			// still completes and the profile is still saved.
			try {
				user.uuid.let { iNotificationRepository.sendToken(it) }
			} catch (e: Throwable) {
				e.printStackTrace()
			}
			iAuthRepository.updateMyProfile(user)
		}
	}

	data class Params(
		val email: String,
		val password: String
	)
}
