/*
 * Builds chat list items from two kinds of domain message. fromMessageEntity looks up the author
 * by id in a supplied user list and leaves the thread and action menu empty. fromChatMessageEntity
 * takes the author and the ownership flag from the entity itself, builds a thread summary and
 * computes the action menu through getActionMenu. Both factories derive addingId from the message
 * id plus a type suffix, so items of different kinds that share a numeric id stay distinct.
 */
package com.dorvario.teams.entity.chat.message

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.chatfilling.helper.ChatNewMessageMarkerHelper
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu

data class TeamChatMessageItemEntity(
    val id: Int,
    override val addingId: String,
    override val isMyMessage: Boolean,
    val user: UserEntity?,
    val text: String,
    val attachments: List<AttachmentEntity>,
    val thread: TeamThreadMembersItemEntity?,
    val actionMenuList: List<TeamActionMenu>,
    val isDeleted: Boolean,
    override val isRead: Boolean,
    override val createdAt: Long,
    val editedAt: String?,
): ChatFillingItem, ChatNewMessageMarkerHelper.ChatItem, ChatDateDividerHelper.ChatItem {

    companion object {
        fun fromMessageEntity(
            entity: TeamChatMessageEntity,
            myId: Int,
            userList: List<UserEntity>
        ): TeamChatMessageItemEntity {
            return TeamChatMessageItemEntity(
                id = entity.id,
                addingId = "${entity.id}TeamChatMessageItemEntity",
                isMyMessage = entity.userId == myId,
                user = userList.firstOrNull { it.id == entity.userId },
                text = entity.text,
                attachments = entity.attachments,
                thread = null,
                actionMenuList = emptyList(),
                isDeleted = entity.isDeleted,
                isRead = entity.isRead,
                createdAt = entity.createdAt,
                editedAt = entity.editedAt,
            )
        }

        fun fromChatMessageEntity(entity: ChatMessageEntity, isThread: Boolean): TeamChatMessageItemEntity {
            return TeamChatMessageItemEntity(
                id = entity.id,
                addingId = "${entity.id}TeamChatMessageItemEntity",
                isMyMessage = entity.isMyMessage,
                user = entity.user,
                text = entity.text,
                attachments = entity.attachments ?: emptyList(),
                thread = TeamThreadMembersItemEntity.fromEntity(entity),
                actionMenuList = getActionMenu(entity, isThread),
                isDeleted = entity.isDeleted,
                isRead = entity.isRead,
                createdAt = entity.createdAt,
                editedAt = entity.editedAt,
            )
        }

        /**
         * Outside a thread, everyone gets REPLAY_IN_THREAD, and only the user's own messages also
         * get EDIT and DELETE_MESSAGE; inside a thread, other users' messages get no actions.
         * Deleted messages then lose DELETE_MESSAGE, so the user's own deleted message outside a
         * thread keeps REPLAY_IN_THREAD and EDIT.
         */
        private fun getActionMenu(entity: ChatMessageEntity, isThread: Boolean): List<TeamActionMenu> {
            val list = if (isThread) {
                when (entity.isMyMessage) {
                    true -> listOf(
                        TeamActionMenu.EDIT,
                        TeamActionMenu.DELETE_MESSAGE,
                    )
                    else -> emptyList()
                }
            } else {
                when (entity.isMyMessage) {
                    true -> listOf(
                        TeamActionMenu.REPLAY_IN_THREAD,
                        TeamActionMenu.EDIT,
                        TeamActionMenu.DELETE_MESSAGE,
                    )
                    else -> listOf(
                        TeamActionMenu.REPLAY_IN_THREAD,
                    )
                }
            }.toMutableList()
            if (entity.isDeleted) {
                list.remove(TeamActionMenu.DELETE_MESSAGE)
            }
            return list
        }
    }
}
