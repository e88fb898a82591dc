/*
 * Maps a socket stream-update event onto the domain entity; the only change is the renaming of
 * activeCall to isActiveCall.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamStreamUpdateEventEntity

/**
 * chatId and activeCall are copied unchanged into the domain entity.
 */
fun TeamStreamUpdateEvent.toEntity(): TeamStreamUpdateEventEntity {
    return TeamStreamUpdateEventEntity(
        chatId = chatId,
        isActiveCall = activeCall
    )
}
