/*
 * Forwards a change of the cam and mic flags for the team stream to the stream repository, handing
 * over the Params object unchanged and returning the repository's OkEntity.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamChangeInputParamsStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository
) : UseCase<TeamChangeInputParamsStreamUseCase.Params, OkEntity>() {

    data class Params(
        val cam: Boolean,
        val mic: Boolean
    )

    /**
     * No checks or conversion happen here, so the repository receives exactly the flags the caller
     * set.
     */
    override suspend fun execute(params: Params): OkEntity =
        iTeamStreamRepository.changeInputParamsStream(params)
}
