/*
 * Maps a decoded workspace response onto the domain WorkspaceEntity, copying each field one to
 * one.
 */
@file:JvmName("WorkspaceResponseKt")

package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.domain.entity.workspace.WorkspaceEntity

fun WorkspaceResponse.toEntity(): WorkspaceEntity {
    // The cover photo stays null when absent; otherwise its own toEntity mapping converts it.
    return WorkspaceEntity(
        id = id,
        name = name,
        domain = domain,
        phoneNumber = phoneNumber,
        city = city,
        coverPhoto = coverPhoto?.toEntity(),
        createdAt = createdAt
    )
}
