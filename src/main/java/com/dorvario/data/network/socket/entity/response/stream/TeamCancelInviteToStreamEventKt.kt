/*
 * Maps the socket event to its domain entity, copying chatId unchanged.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamCancelInviteToStreamEventEntity

fun TeamCancelInviteToStreamEvent.toEntity(): TeamCancelInviteToStreamEventEntity {
    return TeamCancelInviteToStreamEventEntity(chatId = chatId)
}
