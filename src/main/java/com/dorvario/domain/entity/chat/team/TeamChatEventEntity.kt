/*
 * Pairs a ChatEntity with the TeamChatEventTypeEnum value describing what happened to it.
 */
package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.type.chat.TeamChatEventTypeEnum

data class TeamChatEventEntity(
    val chat: ChatEntity,
    val event: TeamChatEventTypeEnum
)
