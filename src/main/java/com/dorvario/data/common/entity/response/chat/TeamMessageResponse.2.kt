package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadResponse
import com.dorvario.data.common.entity.response.chat.team.thread.toEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.squareup.moshi.JsonClass

/**
 * Moshi uses TeamMessageResponseJsonAdapter for this class; a missing "unread" or "notifications"
 * key gets the declared false.
 */
@JsonClass(generateAdapter = true)
data class TeamMessageResponse(
    val id: Int,
    val chatId: Int,
    val userId: Int,
    val createdAt: Long,
    val text: String,
    val mentionsIds: List<Int>,
    val attachments: List<AttachmentResponse>,
    val thread: TeamThreadResponse?,
    val unread: Boolean = false,
    val editedAt: String?,
    val deleted: Boolean,
    val notifications: Boolean = false,
)

/**
 * read is the inverse of unread, so unread = true maps to read = false.
 */
fun TeamMessageResponse.toEntity(): TeamChatMessageEntity = TeamChatMessageEntity(
    id = id,
    chatId = chatId,
    userId = userId,
    text = text,
    createdAt = createdAt,
    mentionsIds = mentionsIds,
    attachments = attachments.map { it.toEntity() },
    thread = thread?.toEntity(),
    read = !unread,
    editedAt = editedAt,
    deleted = deleted,
    notifications = notifications
)

/**
 * Sender is always null and edited always false here, even when editedAt is set; userId,
 * mentionsIds and notifications are not carried over.
 */
fun TeamMessageResponse.toChatMessageEntity(): ChatMessageEntity = ChatMessageEntity(
    id = id,
    chatId = chatId,
    senderChatMemberEntity = null,
    edited = false,
    createdAt = createdAt,
    text = text,
    attachmentEntities = attachments.map { it.toEntity() },
    thread = thread?.toEntity(),
    read = !unread,
    deleted = deleted,
    editedAt = editedAt,
)
