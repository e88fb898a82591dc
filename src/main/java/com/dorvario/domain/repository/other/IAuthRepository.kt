/*
 * Declares suspend auth operations: login with use case Params, storing or clearing a token pair,
 * reading and replacing a UserEntity profile, and logout.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.auth.LoginEntity
import com.dorvario.domain.entity.common.token.TokenEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.auth.LoginUseCase

interface IAuthRepository {
    suspend fun login(entity: LoginUseCase.Params): LoginEntity
    /**
     * Access token comes first; both arguments are TokenEntity, so swapping them still compiles.
     */
    suspend fun setTokens(accessTokenEntity: TokenEntity, refreshTokenEntity: TokenEntity)
    suspend fun clearTokens()
    suspend fun updateMyProfile(entity: UserEntity)
    suspend fun getMyAuthProfile(): UserEntity
    suspend fun logout()
}
