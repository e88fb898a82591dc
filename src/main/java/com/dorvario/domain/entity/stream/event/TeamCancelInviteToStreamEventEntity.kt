/*
 * Event payload whose only data is the chat id of a cancelled stream invite.
 */
package com.dorvario.domain.entity.stream.event

data class TeamCancelInviteToStreamEventEntity(
    val chatId: Int
)
