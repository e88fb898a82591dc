/*
 * Pairs a list of attachments with a total count, and converts one attachment to an
 * AttachmentEntity.
 */
package com.dorvario.domain.entity.chat

import com.dorvario.domain.entity.chat.team.AttachmentEntity

data class GetAttachmentListEntity(
    val attachments: List<AttachmentWithMessageEntity>,
    val totalCount: Int
)
fun AttachmentWithMessageEntity.toEntity(): AttachmentEntity {
    /**
     * Fields are passed by position, so reordering AttachmentEntity's parameters could silently
     * swap same-typed values; the last argument is fixed, not copied.
     */
    return AttachmentEntity(
        this.id,
        this.name,
        this.sourceName,
        this.url,
        this.type,
        this.messageId,
        "",
    )
}
