/*
 * Attachment data tagged with its chat id, plus a converter that copies every other field into
 * AttachmentEntity.
 */
package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

data class NewAttachmentEntity(
    val chatId: Int,
    val id: Int,
    val name: String,
    val sourceName: String,
    val url: String,
    val type: MediaStorageEnumType,

    val messageId: Int,
    val createdAt: String,
)


/**
 * Fields are matched by name, and chatId has no target, so it is dropped; any new required
 * AttachmentEntity field must be mapped here.
 */
fun NewAttachmentEntity.toAttachmentEntity() = AttachmentEntity(
    id = id,
    name = name,
    sourceName = sourceName,
    url = url,
    type = type,
    messageId = messageId,
    createdAt = createdAt
)
