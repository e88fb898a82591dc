/*
 * Pairs a chat with the kind of change reported for it.
 */
package com.dorvario.data.storage.team.chat.entity

import com.dorvario.data.common.entity.response.chat.TeamChatResponse

data class TeamChatEvent(
    val chat: TeamChatResponse,
    val event: TeamChatChangeEvent
)
