/*
 * Holds one workspace member decoded with kotlinx.serialization; a field missing from the payload
 * takes its default, so -1 and empty strings mark absent values.
 */
package com.dorvario.data.network.rest.entity.response.workspaces

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceMemberResponse(
    val id: Int = -1,
    val userId: Int = -1,
    val workspacesRole: String = "",
    val workspaceId: Int = -1,
    val email: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val extension: Int? = -1
)
