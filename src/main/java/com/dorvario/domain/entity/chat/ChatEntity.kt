/*
 * Builds the chat list model from a team main chat and the current user's id.
 * fromMainTeamChatEntity picks an avatar by chat type and checks member roles for admin status. It
 * turns the raw last message into a ChatMessageEntity through getLastMessage. Customer status is
 * always UNKNOWN on this path, and equality and hashing use only the id.
 */
package com.dorvario.domain.entity.chat

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.TeamMemberEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum

import java.io.Serializable

data class ChatEntity(
    val id: Int,
    val avatar: String?,
    val name: String,
    val teamGroupType: TeamChatTypeEnum,
    val customerGroupType: CustomerChatStatusEnumType,
    val isAdmin: Boolean,
    val members: List<TeamMemberEntity>,
    val users: List<UserEntity>,
    val lastMessage: ChatMessageEntity?,
    val unreadCount: Int,
    val isHidden: Boolean
) : Serializable {
    companion object {
        /**
         * Example: a DIRECT chat with users 3 and 7 and myId 3 takes user 7's avatarM, and isAdmin
         * is true only if a member with userId 3 has role ADMIN.
         */
        fun fromMainTeamChatEntity(entity: TeamMainChatEntity, myId: Int): ChatEntity {
            // Other chat types get no avatar, and a user missing from the list also yields null.
            val avatar: String? = when (entity.type) {
                TeamChatTypeEnum.DIRECT -> {
                    entity.users
                        .find { user -> user.id != myId }
                        ?.avatarM
                }

                TeamChatTypeEnum.SELF -> {
                    entity.users
                        .find { user -> user.id == myId }
                        ?.avatarM
                }

                else -> null
            }
            val lastMessage = this.getLastMessage(entity, myId)

            return ChatEntity(
                id = entity.id,
                avatar = avatar,
                name = entity.name,
                teamGroupType = entity.type,
                customerGroupType = CustomerChatStatusEnumType.UNKNOWN,
                isAdmin = entity.members.any { member -> member.userId == myId && member.role == TeamMemberChatRoleTypeEnum.ADMIN },
                members = entity.members,
                users = entity.users,
                lastMessage = lastMessage,
                unreadCount = entity.unreadCount,
                isHidden = entity.isHidden
            )
        }

        private fun getLastMessage(
            entity: TeamMainChatEntity,
            myId: Int
        ): ChatMessageEntity? {
            // Finds the sender among the chat's users; it is null when there is no last message or
            // the sender is not listed.
            val user = entity.lastMessage
                ?.let { lastMessage ->
                    entity.users
                        .find { user ->
                            user.id == lastMessage.userId
                        }
                }

            // A null user gives false, since myId is a non-null Int.
            val isMine = user?.id == myId

            return entity.lastMessage
                ?.let { lastMessage ->
                    lastMessage.toChatMessageEntity(
                        user = user,
                        isMyMessage = isMine
                    )
                }
        }
    }

    /**
     * Two chats with the same id are equal even when their name, unread count or members differ.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? ChatEntity)?.id == id
    }

    /**
     * Hashing only the id keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return id
    }
}
