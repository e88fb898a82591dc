/*
 * Pairs a user with a flag saying whether that user is selected.
 */
package com.dorvario.teams.entity.chat.create.group

import com.dorvario.domain.entity.common.user.UserEntity

data class TeamCreateGroupChatMemberData(val member: UserEntity, val isSelect: Boolean)
