/*
 * Bundles a chat id with its chat messages and team system messages in separate lists, plus a
 * total message count stored on its own rather than taken from either list's size.
 */
package com.dorvario.domain.entity.message

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity

data class ChatMessageFillingEntity (
    val chatId : Int,
    val chatMessageList : List<ChatMessageEntity>,
    val systemChatMessageList : List<TeamChatSystemMessageEntity>,
    val totalMessageCount : Int,
)
