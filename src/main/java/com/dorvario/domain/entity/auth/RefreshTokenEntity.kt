/*
 * Pairs an access token with a refresh token, without any user data.
 */
package com.dorvario.domain.entity.auth

import com.dorvario.domain.entity.common.token.TokenEntity

data class RefreshTokenEntity(
    val accessToken: TokenEntity,
    val refreshToken: TokenEntity
)
