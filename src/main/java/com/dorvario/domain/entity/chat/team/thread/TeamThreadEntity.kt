/*
 * Immutable snapshot of one team chat thread: its assigned message, members, users, last message,
 * follow and unread state, and reply total. It is Serializable so the whole thread can be passed
 * as one value. Chat and lastMessage may be null.
 */
package com.dorvario.domain.entity.chat.team.thread

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.TeamMemberEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import java.io.Serializable

data class TeamThreadEntity(
    val id: Int,
    val members: List<TeamMemberEntity>,
    val type: TeamChatTypeEnum,
    val chat: TeamMainChatEntity?,
    val lastMessage: TeamChatMessageEntity?,
    val users: List<UserEntity>,
    val isFollowed: Boolean,
    val hasUnread: Boolean,
    val unreadCount: Int,
    val assignedMessage: TeamChatMessageEntity,
    val totalReplies: Int
) : Serializable
