/*
 * Summarises a message's thread as its reply count plus one avatar entry per thread member.
 */
package com.dorvario.teams.entity.chat.message

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.ChatMessageEntity

data class TeamThreadMembersItemEntity(
    val id: Int,
    override val addingId: String,
    val memberAvatarUriList: List<String?>,
    val totalReplies: Int,
): ChatFillingItem {

    companion object {
        fun fromEntity(entity: ChatMessageEntity): TeamThreadMembersItemEntity? {
            val thread = entity.thread ?: return null
            return TeamThreadMembersItemEntity(
                id = thread.id,
                addingId = "${entity.id}TeamThreadMembersItemEntity",
                memberAvatarUriList = thread.members.map {
                    // Null when the member has no matching user or that user has no avatarM, so
                    // the list keeps one slot per member.
                    thread.users.firstOrNull { user -> user.id == it.userId }?.avatarM
                },
                totalReplies = thread.totalReplies,
            )
        }
    }
}
