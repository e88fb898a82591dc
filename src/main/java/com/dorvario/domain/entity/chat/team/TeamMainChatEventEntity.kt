/*
 * Pairs a TeamMainChatEntity with the TeamChatEventTypeEnum value applied to it.
 */
package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.type.chat.TeamChatEventTypeEnum

data class TeamMainChatEventEntity(
    val chat: TeamMainChatEntity,
    val event: TeamChatEventTypeEnum
)
