/*
 * Holds one chat's loaded messages together with totalCount, a field kept apart from messageList
 * rather than derived from it.
 */
package com.dorvario.domain.storage.team.chat

import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity

data class TeamChatMessageStorageData(
    val chatId: Int,
    val messageList: List<TeamChatCommonMessageEntity>,
    val totalCount: Int
)
