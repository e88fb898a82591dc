/*
 * Converts a decoded workspace member into the domain entity, copying every field across.
 */
@file:JvmName("WorkspaceMemberResponseKt")

package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.domain.entity.workspace.WorkspaceMemberEntity

/**
 * Null names become empty strings and a null extension becomes -1, which are the same values the
 * response uses when those fields are missing.
 */
fun WorkspaceMemberResponse.toEntity() =
    WorkspaceMemberEntity(
        id = this.id,
        userId = this.userId,
        workspacesRole = this.workspacesRole,
        workspaceId = this.workspaceId,
        email = this.email,
        firstName = this.firstName.orEmpty(),
        lastName = this.lastName.orEmpty(),
        extension = this.extension ?: -1
    )
