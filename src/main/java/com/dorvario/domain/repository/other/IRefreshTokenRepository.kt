/*
 * Declares one suspend call that exchanges RefreshTokenUseCase Params for a RefreshTokenEntity.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.auth.RefreshTokenEntity
import com.dorvario.domain.usecase.auth.RefreshTokenUseCase

interface IRefreshTokenRepository {
    suspend fun refreshToken(params: RefreshTokenUseCase.Params): RefreshTokenEntity
}
