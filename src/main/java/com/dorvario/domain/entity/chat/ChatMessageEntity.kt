/*
 * Holds one chat message as an immutable value: author, text, attachments, optional thread, and
 * read, deleted and edited state.
 */
package com.dorvario.domain.entity.chat

import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.common.user.UserEntity
import java.io.Serializable

/**
 * Because it is Serializable, serializing a message also serializes its user, attachments and
 * thread.
 */
data class ChatMessageEntity(
    val id: Int,
    val chatId: Int,
    val user: UserEntity?,
    val isMyMessage: Boolean,
    val createdAt: Long,
    val text: String,
    val attachments: List<AttachmentEntity>?,
    val thread: TeamThreadEntity?,
    val isRead: Boolean,
    val isDeleted: Boolean,
    val editedAt: String?
) : Serializable
