/*
 * Suspend workspace operations: read and replace a WorkspaceEntity, logout, fetch a member list
 * with use case Params, and answer a Boolean free subscription check.
 */
package com.dorvario.domain.repository.team

import com.dorvario.domain.entity.workspace.WorkspaceEntity
import com.dorvario.domain.entity.workspace.WorkspaceMemberListEntity
import com.dorvario.domain.usecase.workspace.GetWorkspaceMemberListUseCase

interface ITeamWorkspaceRepository {
    suspend fun getMyWorkspace(): WorkspaceEntity
    suspend fun updateMyWorkspace(entity: WorkspaceEntity)
    suspend fun logout()
    suspend fun getMemberList(entity: GetWorkspaceMemberListUseCase.Params) : WorkspaceMemberListEntity
    suspend fun hasFreeSubscription() : Boolean
}
