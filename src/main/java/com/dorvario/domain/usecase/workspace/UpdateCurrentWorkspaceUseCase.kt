/*
 * Reads the user's workspace from the team workspace repository and writes that same entity back
 * through its update call.
 */
package com.dorvario.domain.usecase.workspace

import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class UpdateCurrentWorkspaceUseCase(
    private val iTeamWorkspaceRepository: ITeamWorkspaceRepository,
) : UseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        val workspaceEntity = iTeamWorkspaceRepository.getMyWorkspace()
        // This update runs only after the fetch returns, so a fetch that throws skips it.
        iTeamWorkspaceRepository.updateMyWorkspace(workspaceEntity)
    }
}
