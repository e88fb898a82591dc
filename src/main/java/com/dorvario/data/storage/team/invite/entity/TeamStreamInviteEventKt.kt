/*
 * Copies an invite event field by field into its domain-layer entity.
 */
package com.dorvario.data.storage.team.invite.entity

import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity

fun TeamStreamInviteEvent.toEntity() = TeamStreamInviteEventEntity(
    chatId = this.chatId,
    isInvite = this.isInvite
)
