/*
 * Message details for an attachment, with every field defaulting to -1.
 */
package com.dorvario.domain.entity.chat

data class AttachmentMessageEntity(
    val id: Int = -1,
    val userId: Int = -1,
    val createdAt: Long = -1L,
    val chatId: Int = -1
)
