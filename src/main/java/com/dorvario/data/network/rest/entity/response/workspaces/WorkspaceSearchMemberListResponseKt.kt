/*
 * Maps a decoded member search response to the domain entity by converting each user with its own
 * toEntity.
 */
@file:JvmName("WorkspaceSearchMemberListResponseKt")

package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity

fun WorkspaceSearchMemberListResponse.toEntity(): WorkspaceSearchMemberListEntity {
    val entityList = list.map { workspaceMemberResponse -> workspaceMemberResponse.toEntity() }
    // totalCount passes through unchanged, including its -1 default.
    return WorkspaceSearchMemberListEntity(entityList, totalCount)
}
