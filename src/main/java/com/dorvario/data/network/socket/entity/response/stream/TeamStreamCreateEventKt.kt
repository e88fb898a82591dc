/*
 * Maps a decoded event to the domain entity, copying each configuration entry field by field,
 * dropping chatId, and passing false as the second argument.
 */
@file:JvmName("TeamStreamCreateEventKt")

package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity

internal fun TeamStreamCreateEvent.toEntity(): TeamConnectToStreamEntity =
    TeamConnectToStreamEntity(webrtcConfiguration.webrtcConfiguration.map {
        TeamConnectToStreamEntity.Configuration(
            urls = it.urls,
            username = it.username,
            credential = it.credential
        )
    }, false)
