/*
 * One candidate for a group stream invite: the user, chat membership, and invite state.
 */
package com.dorvario.teams.entity.stream.group.invite

import com.dorvario.domain.entity.common.user.UserEntity

data class TeamInviteToGroupStreamMemberData(
    val member: UserEntity,
    val isChatMember: Boolean,
    val state: TeamInviteToGroupStreamMemberState
)
