/*
 * Loads one page of workspace members by passing the Params object, with its offset and limit,
 * unchanged to the team workspace repository.
 */
package com.dorvario.domain.usecase.workspace

import com.dorvario.domain.entity.workspace.WorkspaceMemberListEntity
import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetWorkspaceMemberListUseCase(
    private val iTeamWorkspaceRepository: ITeamWorkspaceRepository,
) : UseCase<GetWorkspaceMemberListUseCase.Params, WorkspaceMemberListEntity>() {
    override suspend fun execute(params: Params): WorkspaceMemberListEntity {
        return iTeamWorkspaceRepository.getMemberList(params)
    }

    /**
     * There are no range checks here, so negative or zero values reach the repository as given.
     */
    data class Params(val offset: Int, val limit: Int)
}
