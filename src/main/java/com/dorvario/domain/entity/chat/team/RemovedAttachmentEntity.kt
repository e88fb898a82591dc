/*
 * Identifies an attachment by its id, a plain type string, and its chat and message ids.
 */
package com.dorvario.domain.entity.chat.team

data class RemovedAttachmentEntity(
    val attachmentId: Int,
    val attachmentType: String,
    val chatId: Int,
    val messageId: Int,
)
