/*
 * Reports whether the workspace has a free subscription by returning the team workspace
 * repository's answer; it takes no input, so callers pass Unit.
 */
package com.dorvario.domain.usecase.workspace

import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class HasWorkspaceFreeSubscriptionUseCase(
    private val iTeamWorkspaceRepository: ITeamWorkspaceRepository,
) : UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean {
        return iTeamWorkspaceRepository.hasFreeSubscription()
    }
}
