/*
 * Models a token refresh reply; neither token has a default, so decoding fails when either key is
 * absent.
 */
package com.dorvario.data.network.rest.entity.response.auth

import com.dorvario.data.network.rest.entity.response.common.token.TokenResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpdateTokenResponse(
    val accessToken: TokenResponse,
    val refreshToken: TokenResponse,
)
