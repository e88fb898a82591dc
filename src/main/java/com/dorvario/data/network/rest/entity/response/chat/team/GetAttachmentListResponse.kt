package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.chat.AttachmentMessageEntity
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity
import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

public fun GetAttachmentListResponse.toEntity(): GetAttachmentListEntity {
    val items = this.attachments.map { it.toEntity() }
    // Passed through from the response as is, not counted from the mapped list.
    val totalCount = this.totalCount
    return GetAttachmentListEntity(
        attachments = items,
        totalCount = totalCount,
    )
}

public fun GetAttachmentListResponse.Attachment.toEntity(): AttachmentWithMessageEntity {
    val type = this.type
    // Match the attachment type string against the media storage types; a type without
    // a type string, or no match at all, resolves to the unknown value.
    val typeString = run {
        // Enum declaration order matters: the first entry whose type string is null ends the
        // search, so later entries are never matched.
        for (value in MediaStorageEnumType.values()) {
            if (value.typeString() == null) {
                return@run value.returnUnknown() as MediaStorageEnumType
            }
            if (value.typeString() == type) {
                return@run value
            }
        }
        // Reached only when nothing matches and every entry has a type string; first() throws if
        // the enum is empty.
        MediaStorageEnumType.values().first().returnUnknown() as MediaStorageEnumType
    }

    return AttachmentWithMessageEntity(
        id = this.id,
        name = this.name,
        sourceName = this.sourceName,
        url = FileUrlStorage.getAttachmentUrl(typeString, this.sourceName),
        type = typeString,
        size = this.size,
        message = this.message.toEntity(),
        messageId = this.messageId,
        createdAt = this.createdAt,
    )
}

public fun GetAttachmentListResponse.Message.toEntity(): AttachmentMessageEntity {
    return AttachmentMessageEntity(
        id = this.id,
        userId = this.userId,
        createdAt = this.createdAt,
        chatId = this.chatId,
    )
}
