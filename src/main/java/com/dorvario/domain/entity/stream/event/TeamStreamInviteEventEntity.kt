/*
 * Team stream invite event holding a chat id and an isInvite boolean flag.
 */
package com.dorvario.domain.entity.stream.event

data class TeamStreamInviteEventEntity(
    val chatId: Int,
    val isInvite: Boolean
)
