/*
 * Maps a logout reply to a LogoutEntity built with no arguments, ignoring the reply's contents.
 */
@file:JvmName("LogoutResponseKt")

package com.dorvario.data.network.rest.entity.response.auth

import com.dorvario.domain.entity.auth.LogoutEntity

fun LogoutResponse.toEntity() = LogoutEntity()
