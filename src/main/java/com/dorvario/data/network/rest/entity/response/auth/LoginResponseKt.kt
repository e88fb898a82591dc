/*
 * Maps a decoded login reply into the domain LoginEntity, converting the user and each token with
 * its own toEntity mapper.
 */
@file:JvmName("LoginResponseKt")

package com.dorvario.data.network.rest.entity.response.auth

import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.data.network.rest.entity.response.common.token.toEntity
import com.dorvario.domain.entity.auth.LoginEntity

fun LoginResponse.toEntity() = LoginEntity(
    user = user.toEntity(),
    accessToken = accessToken.toEntity(),
    refreshToken = refreshToken.toEntity()
)
