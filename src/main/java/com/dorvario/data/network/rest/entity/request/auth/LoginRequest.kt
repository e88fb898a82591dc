/*
 * Serializable login body, kept separate from the domain's LoginUseCase.Params and built from them
 * through fromEntity.
 */
package com.dorvario.data.network.rest.entity.request.auth

import com.dorvario.domain.usecase.auth.LoginUseCase

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
) {
    companion object {
        /**
         * Copies email and password across unchanged, with no validation or trimming.
         */
        fun fromEntity(entity: LoginUseCase.Params): LoginRequest {
            return LoginRequest(
                email = entity.email,
                password = entity.password,
            )
        }
    }
}
