/*
 * Copies each of the four event fields unchanged into the domain RemovedAttachmentEntity, so -1
 * and empty-string defaults pass through as they are.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity

fun TeamRemovedAttachmentEvent.toEntity(): RemovedAttachmentEntity {
    return RemovedAttachmentEntity(
        attachmentId = this.attachmentId,
        attachmentType = this.attachmentType,
        chatId = this.chatId,
        messageId = this.messageId
    )
}
