/*
 * Use case that wraps a refresh token string in Params, passes it to the refresh token repository
 * and returns the resulting token entity unchanged.
 */
package com.dorvario.domain.usecase.auth

import com.dorvario.domain.entity.auth.RefreshTokenEntity
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.usecase.base.UseCase

class RefreshTokenUseCase(
	private val refreshTokenRepository: IRefreshTokenRepository,
) : UseCase<RefreshTokenUseCase.Params, RefreshTokenEntity>() {
	
	override suspend fun execute(params: Params): RefreshTokenEntity {
		return refreshTokenRepository.refreshToken(params)
	}
	
	data class Params(
		val refreshToken: String
	)
}
