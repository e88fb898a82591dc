/*
 * Holds a login result: the user together with its access token and refresh token.
 */
package com.dorvario.domain.entity.auth

import com.dorvario.domain.entity.common.token.TokenEntity
import com.dorvario.domain.entity.common.user.UserEntity

data class LoginEntity(
    val user: UserEntity,
    val accessToken: TokenEntity,
    val refreshToken: TokenEntity
)
