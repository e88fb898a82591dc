/*
 * Serializable logout body that carries only the token string.
 */
package com.dorvario.data.network.rest.entity.request.auth

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val token: String,
)
