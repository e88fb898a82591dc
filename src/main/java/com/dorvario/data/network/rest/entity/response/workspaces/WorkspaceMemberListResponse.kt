/*
 * Deserializes a workspace member page and converts it to a domain entity, mapping each member and
 * copying the count unchanged.
 */
package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.domain.entity.workspace.WorkspaceMemberListEntity
import kotlinx.serialization.Serializable

/**
 * A missing totalCount becomes -1 rather than 0, and a missing list becomes empty.
 */
@Serializable
data class WorkspaceMemberListResponse (
    val list: List<WorkspaceMemberResponse> = emptyList(),
    val totalCount: Int = -1
)

/**
 * To Workspace Member List Entity
 */
fun WorkspaceMemberListResponse.toEntity() : WorkspaceMemberListEntity {
    return WorkspaceMemberListEntity(
        list.map { it.toEntity() },
        totalCount
    )
}
