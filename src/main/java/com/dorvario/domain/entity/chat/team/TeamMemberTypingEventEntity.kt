/*
 * Pairs a user id with a chat id to describe one typing event.
 */
package com.dorvario.domain.entity.chat.team

data class TeamMemberTypingEventEntity(
    val userId: Int,
    val chatId: Int
)
