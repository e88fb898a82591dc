/*
 * Converts a refresh reply into the domain RefreshTokenEntity, mapping both tokens through the
 * same TokenResponse mapper the login conversion uses.
 */
@file:JvmName("UpdateTokenResponseKt")

package com.dorvario.data.network.rest.entity.response.auth

import com.dorvario.data.network.rest.entity.response.common.token.toEntity
import com.dorvario.domain.entity.auth.RefreshTokenEntity

fun UpdateTokenResponse.toEntity() = RefreshTokenEntity(
    accessToken = accessToken.toEntity(),
    refreshToken = refreshToken.toEntity(),
)
