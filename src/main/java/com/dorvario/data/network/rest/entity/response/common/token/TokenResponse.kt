/*
 * Serializable token response; missing fields decode as an empty token and expiresAt of -1.
 */
package com.dorvario.data.network.rest.entity.response.common.token

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val token: String = "",
    val expiresAt: Long = -1L
)
