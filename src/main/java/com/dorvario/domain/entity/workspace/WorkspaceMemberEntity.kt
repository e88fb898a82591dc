/*
 * Models a workspace member with ids, role, email, first and last name and an integer extension.
 */
package com.dorvario.domain.entity.workspace

data class WorkspaceMemberEntity(
    val id: Int,
    val userId: Int,
    val workspacesRole: String,
    val workspaceId: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val extension: Int
) {
    /**
     * Computed once on first access by joining both names with one space; as a body property it is
     * left out of equals, hashCode, toString and copy.
     */
    val fullName by lazy { "$firstName $lastName" }
}
