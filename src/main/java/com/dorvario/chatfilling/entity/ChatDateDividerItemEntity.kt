package com.dorvario.chatfilling.entity

import com.dorvario.chatfilling.ChatFillingItem

/**
 * The date shown above the messages of one day.
 */
data class ChatDateDividerItemEntity(
    override val addingId: String,
    val dateText: String,
) : ChatFillingItem
