/*
 * Carries offset and limit as a serializable request body for listing workspace members.
 */
package com.dorvario.data.network.rest.entity.request.workspaces

import com.dorvario.domain.usecase.workspace.GetWorkspaceMemberListUseCase
import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceMemberListRequest(
    val offset: Int,
    val limit: Int,
) {
    companion object {
        fun fromEntity(
            entity: GetWorkspaceMemberListUseCase.Params
        ) = entity.run {
            // Copies both values from Params unchanged, with no range or sign checks.
            WorkspaceMemberListRequest(offset, limit)
        }
    }
}
