/*
 * Maps an attachment event to the domain NewAttachmentEntity. It resolves the attachment's type
 * string to a MediaStorageEnumType and builds its url from that type and the source name.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

fun TeamNewAttachmentEvent.toEntity(): NewAttachmentEntity {
    // Resolved once so that type and url come from the same enum value.
    val mediaStorageType = GetEnumType.getType<MediaStorageEnumType>(attachment.type)

    return NewAttachmentEntity(
        chatId = chatId,
        id = attachment.id,
        name = attachment.name,
        sourceName = attachment.sourceName,
        url = FileUrlStorage.getAttachmentUrl(
            attachmentType = mediaStorageType,
            endpoint = attachment.sourceName
        ),
        type = mediaStorageType,
        messageId = attachment.messageId,
        createdAt = attachment.createdAt
    )
}
