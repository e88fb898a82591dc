package com.dorvario.data.network.socket.entity.response.chat.team

import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity

/**
 * Copies both ids unchanged into the domain TeamMemberTypingEventEntity.
 */
fun TeamMemberTypingEvent.toEntity() = TeamMemberTypingEventEntity(
    userId = userId,
    chatId = chatId
)
