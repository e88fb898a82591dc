/*
 * Pairs a token string with its expiresAt value, held as Long.
 */
package com.dorvario.domain.entity.common.token

data class TokenEntity(
    val token: String,
    val expiresAt: Long,
)
