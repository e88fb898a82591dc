/*
 * Describes a workspace by id, name, domain, phone, city and creation time string; coverPhoto
 * alone may be null.
 */
package com.dorvario.domain.entity.workspace

data class WorkspaceEntity(
    val id: Int,
    val name: String,
    val domain: String,
    val phoneNumber: String,
    val city: String,
    val coverPhoto: CoverPhotoWorkspaceEntity?,
    val createdAt: String,
)
