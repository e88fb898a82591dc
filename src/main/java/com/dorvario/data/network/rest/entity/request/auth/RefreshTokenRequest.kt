/*
 * Serializable request body carrying a refresh token; its companion factory copies the refresh use
 * case's Params.refreshToken into the token field.
 */
package com.dorvario.data.network.rest.entity.request.auth

import com.dorvario.domain.usecase.auth.RefreshTokenUseCase
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    val token: String
){
    companion object {
        fun fromEntity(entity: RefreshTokenUseCase.Params) = RefreshTokenRequest(
            token = entity.refreshToken
        )
    }
}
