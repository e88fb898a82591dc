/*
 * Chat-filling item that holds a total count of thread replies, keyed by addingId.
 */
package com.dorvario.teams.entity.chat.message

import com.dorvario.chatfilling.ChatFillingItem

data class TeamThreadMoreRepliesItemEntity(
    override val addingId: String,
    val totalCount: Int,
) : ChatFillingItem
