/*
 * Decodes a paged list of attachments, each carrying its nested message, and maps it to domain
 * entities. The toEntity extensions chain top-down: the list maps each Attachment, which resolves
 * its type string to a MediaStorageEnumType, builds a URL from that type and sourceName, and maps
 * its nested Message. Missing keys decode to defaults: -1 for ids, counts and timestamps, empty
 * strings for text, and null for size.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.chat.AttachmentMessageEntity
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity
import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAttachmentListResponse(
    @SerialName("attachments")
    val attachments: List<Attachment> = emptyList(),
    @SerialName("totalCount")
    val totalCount: Int = -1
) {
    @Serializable
    data class Attachment(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("name")
        val name: String = "",
        @SerialName("sourceName")
        val sourceName: String = "",
        @SerialName("type")
        val type: String = "",
        @SerialName("messageId")
        val messageId: Int = -1,
        @SerialName("createdAt")
        val createdAt: Long = -1,
        @SerialName("message")
        val message: Message = Message(),
        @SerialName("size")
        val size: Long? = null
    )

    @Serializable
    data class Message(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("userId")
        val userId: Int = -1,
        @SerialName("createdAt")
        val createdAt: Long = -1,
        @SerialName("chatId")
        val chatId: Int = -1
    )
}

public fun GetAttachmentListResponse.toEntity(): GetAttachmentListEntity {
    // Keeps the server order; an empty attachments list gives an empty entity list while
    // totalCount passes through unchanged, still -1 if the key was absent.
    val items = this.attachments.map { it.toEntity() }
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
    val attachmentType = run {
        // Values are checked in declaration order and the search ends at the first one whose
        // typeString() is null, so only values declared before it can ever match.
        for (value in MediaStorageEnumType.values()) {
            if (value.typeString() == null) {
                return@run value.returnUnknown() as MediaStorageEnumType
            }
            if (value.typeString() == type) {
                return@run value
            }
        }
        // Reached only when the loop ends with no match and no null typeString(); the unknown
        // value is taken from the first declared entry.
        MediaStorageEnumType.values().first().returnUnknown() as MediaStorageEnumType
    }

    // The URL is built from the resolved type and sourceName, not from name.
    return AttachmentWithMessageEntity(
        id = this.id,
        name = this.name,
        sourceName = this.sourceName,
        url = FileUrlStorage.getAttachmentUrl(attachmentType, this.sourceName),
        type = attachmentType,
        size = this.size,
        message = this.message.toEntity(),
        messageId = this.messageId,
        createdAt = this.createdAt,
    )
}

/**
 * Copies the four fields as they are, so -1 defaults carry into the entity.
 */
public fun GetAttachmentListResponse.Message.toEntity(): AttachmentMessageEntity {
    return AttachmentMessageEntity(
        id = this.id,
        userId = this.userId,
        createdAt = this.createdAt,
        chatId = this.chatId,
    )
}
