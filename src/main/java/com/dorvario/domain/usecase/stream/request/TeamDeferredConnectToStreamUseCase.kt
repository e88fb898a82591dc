/*
 * Uses the same Params shape and result type as the immediate connect use case, but sends the
 * request to the repository's deferred connect call. The two Params classes are separate types, so
 * they are not interchangeable.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamDeferredConnectToStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository
) : UseCase<TeamDeferredConnectToStreamUseCase.Params, TeamConnectToStreamEntity>() {

    data class Params(
        val chatId: Int,
        val cam: Boolean,
        val mic: Boolean
    )

    override suspend fun execute(params: Params): TeamConnectToStreamEntity =
        iTeamStreamRepository.deferredConnectToStream(params)
}
