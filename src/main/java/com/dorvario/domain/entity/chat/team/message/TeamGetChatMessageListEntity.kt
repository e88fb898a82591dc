/*
 * Keeps user and system team messages in separate lists, together with a totalCount.
 */
package com.dorvario.domain.entity.chat.team.message

data class TeamGetChatMessageListEntity(
    val messageList:List<TeamChatMessageEntity>,
    val systemMessageList:List<TeamChatSystemMessageEntity>,
    val totalCount:Int
)
