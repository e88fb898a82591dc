package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import java.io.Serializable

/**
 * Участник чата
 *
 * @param userId id участника
 * @param role роль участника в чате
 */
data class TeamMemberEntity(

    val userId: Int,

    val role: TeamMemberChatRoleTypeEnum
) : Serializable
