/*
 * Maps a team chat message onto the generic ChatMessageEntity. The team message stores only a
 * userId, so the caller supplies the resolved user and whether the message is the viewer's own.
 */
@file:JvmName("TeamChatMessageEntityKt")

package com.dorvario.domain.entity.chat.team.message

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity

/**
 * mentionsIds, userId and notifications have no counterpart and are dropped, and a null user is
 * passed through as is.
 */
fun TeamChatMessageEntity.toChatMessageEntity(
    user: UserEntity?,
    isMyMessage: Boolean
): ChatMessageEntity {
    return ChatMessageEntity(
        id = id,
        chatId = chatId,
        user = user,
        isMyMessage = isMyMessage,
        createdAt = createdAt,
        text = text,
        attachments = attachments,
        thread = thread,
        isRead = isRead,
        isDeleted = isDeleted,
        editedAt = editedAt
    )
}
