package com.dorvario.data.common.entity.response.chat.team.thread

import com.dorvario.data.common.entity.response.chat.TeamMemberResponse
import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.TeamChatTypeEnum

/**
 * The entity always gets a null name, whatever the response held, and chat is not carried over.
 * The type string is mapped to TeamChatTypeEnum through GetEnumType.
 */
fun TeamThreadResponse.toEntity(): TeamThreadEntity =
    TeamThreadEntity(
        id = id,
        members = members.map { it.toEntity() },
        type = GetEnumType.getType<TeamChatTypeEnum>(type),
        name = null,
        lastMessage = lastMessage?.toEntity(),
        users = users.map { it.toEntity() },
        followed = followed,
        hasUnread = hasUnread,
        unreadCount = unreadCount,
        assignedMessage = assignedMessage.toEntity(),
        totalReplies = totalReplies
    )
