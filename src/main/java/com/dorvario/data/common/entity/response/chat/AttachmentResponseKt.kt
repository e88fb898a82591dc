/*
 * Maps an AttachmentResponse to the domain AttachmentEntity, turning the type string into a
 * MediaStorageEnumType and building the url from that type and sourceName, while the other fields
 * are copied across unchanged.
 */
package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

fun AttachmentResponse.toEntity(): AttachmentEntity {
    val attachmentType = GetEnumType.getType<MediaStorageEnumType>(type)
    val url = FileUrlStorage.getAttachmentUrl(attachmentType, sourceName)
    return AttachmentEntity(
        id = id,
        name = name,
        sourceName = sourceName,
        url = url,
        type = attachmentType,
        messageId = messageId,
        createdAt = createdAt,
    )
}
