package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import java.io.Serializable

/**
 * Чат
 *
 * @param id ID чата
 */
data class TeamMainChatEntity(

    val id: Int,

    val name: String,

    val type: TeamChatTypeEnum,

    val members: List<TeamMemberEntity>,

    val users: List<UserEntity>,

    val lastMessage: TeamChatMessageEntity?,

    val unreadCount: Int,

    val isHidden: Boolean,

    ) : Serializable
