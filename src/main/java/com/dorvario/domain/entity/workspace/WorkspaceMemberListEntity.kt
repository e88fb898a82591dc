/*
 * Pairs a list of workspace members with a totalCount stored apart from the list's own size.
 */
package com.dorvario.domain.entity.workspace

data class WorkspaceMemberListEntity(
    val list: List<WorkspaceMemberEntity>,
    val totalCount: Int
)
