/*
 * Disconnects the current user from the team stream without any caller input. It first reads the
 * user's own profile, then passes that profile's id to the repository's disconnect call.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamDisconnectFromStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
    private val iUserRepository: IUserRepository
) : UseCase<Unit, OkEntity>() {

    /**
     * The profile lookup runs first because it is an argument, so if it throws, the disconnect
     * request is never sent.
     */
    override suspend fun execute(params: Unit): OkEntity =
        iTeamStreamRepository.disconnectFromStream(iUserRepository.getMyProfile().id)
}
