/*
 * Holds one workspace record decoded from a network response with kotlinx.serialization.
 */
package com.dorvario.data.network.rest.entity.response.workspaces

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode to -1, empty strings or null.
 */
@Serializable
data class WorkspaceResponse(
    val id: Int = -1,
    val name: String = "",
    val domain: String = "",
    val phoneNumber: String = "",
    val city: String = "",
    val coverPhoto: CoverPhotoWorkspaceResponse? = null,
    val createdAt: String = ""
)
