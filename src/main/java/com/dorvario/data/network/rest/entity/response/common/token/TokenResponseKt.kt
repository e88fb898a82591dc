/*
 * Copies token and expiresAt into a domain TokenEntity, so defaults such as -1 pass through
 * unchanged.
 */
@file:JvmName("TokenResponseKt")

package com.dorvario.data.network.rest.entity.response.common.token

import com.dorvario.domain.entity.common.token.TokenEntity

fun TokenResponse.toEntity(): TokenEntity =
    TokenEntity(
        token = token,
        expiresAt = expiresAt
    )
