/*
 * Decoded workspace member search result; JSON fields that are absent become an empty user list
 * and a count of -1.
 */
package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.data.common.entity.response.user.UserResponse
import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceSearchMemberListResponse(
    val list: List<UserResponse> = emptyList(),
    val totalCount: Int = -1
)
