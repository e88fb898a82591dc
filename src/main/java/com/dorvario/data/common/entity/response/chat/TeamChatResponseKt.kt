/*
 * Converts a team chat response into the domain chat entity by resolving its chat type from the
 * type string, picking a display title by type and the caller's id, and mapping nested users,
 * members and last message; the mapped users are built once and reused for both the title lookup
 * and the entity.
 */
package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum

fun TeamChatResponse.toEntity(myId: Int): TeamMainChatEntity {
    val usersEntity = this.users.map { it.toEntity() }
    // Match the type string; a value without a type string or no match yields the unknown type
    val chatType = run {
        // Declaration order matters: the scan stops at the first constant whose type string is
        // null, so constants after it are never compared.
        for (value in TeamChatTypeEnum.values()) {
            if (value.typeString() == null) return@run value.returnUnknown() as TeamChatTypeEnum
            if (value.typeString() == this.type) return@run value
        }
        TeamChatTypeEnum.values().first().returnUnknown() as TeamChatTypeEnum
    }

    val title = when(chatType) {
        TeamChatTypeEnum.GENERAL -> "General Channel"
        TeamChatTypeEnum.GROUP -> this.name
        // In a direct chat the title is the first user who isn't the caller, falling back to the
        // response name when no such user exists.
        TeamChatTypeEnum.DIRECT -> {
            // 방 이름 정해주기
            usersEntity.firstOrNull { it.id != myId }?.fullName ?: this.name
        }
        TeamChatTypeEnum.SELF -> {
            usersEntity.firstOrNull { it.id == myId }?.fullName ?: this.name
        }
        TeamChatTypeEnum.UNKNOWN -> this.name
    }

    return TeamMainChatEntity(
        id = this.id,
        name = title,
        type = chatType,
        members = this.members.map { it.toEntity() },
        users = usersEntity,
        lastMessage = this.lastMessage?.toEntity(),
        unreadCount = this.unreadCount,
        isHidden = this.hidden
    )
}
