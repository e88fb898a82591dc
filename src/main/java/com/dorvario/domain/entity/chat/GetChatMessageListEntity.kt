/*
 * Groups chat messages, a separate list of system messages, and a total count.
 */
package com.dorvario.domain.entity.chat

import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity

data class GetChatMessageListEntity(
    val messages: List<ChatMessageEntity>,
    val systemMessageList: List<TeamChatSystemMessageEntity>,
    val totalCount: Int
)
