/*
 * Carries a chat id and a flag telling whether it is an invite.
 */
package com.dorvario.data.storage.team.invite.entity

data class TeamStreamInviteEvent(
    val chatId: Int,
    val isInvite: Boolean
)
