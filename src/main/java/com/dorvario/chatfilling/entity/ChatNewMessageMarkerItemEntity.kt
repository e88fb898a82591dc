package com.dorvario.chatfilling.entity

import com.dorvario.chatfilling.ChatFillingItem

/**
 * The "new messages" line above the oldest unread message.
 */
data class ChatNewMessageMarkerItemEntity(
    override val addingId: String,
) : ChatFillingItem
