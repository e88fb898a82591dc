/*
 * Models the login reply, holding the user and both tokens, which kotlinx.serialization decodes.
 */
package com.dorvario.data.network.rest.entity.response.auth

import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.network.rest.entity.response.common.token.TokenResponse
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply missing a key still decodes, using that type's no-argument
 * instance.
 */
@Serializable
data class LoginResponse(
    val user: UserResponse = UserResponse(),
    val accessToken: TokenResponse = TokenResponse(),
    val refreshToken: TokenResponse = TokenResponse(),
)
