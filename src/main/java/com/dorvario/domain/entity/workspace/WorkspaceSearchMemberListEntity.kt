/*
 * Same shape as the member list, but its items are UserEntity rather than WorkspaceMemberEntity.
 */
package com.dorvario.domain.entity.workspace

import com.dorvario.domain.entity.common.user.UserEntity

data class WorkspaceSearchMemberListEntity(
    val list: List<UserEntity>,
    val totalCount: Int
)
