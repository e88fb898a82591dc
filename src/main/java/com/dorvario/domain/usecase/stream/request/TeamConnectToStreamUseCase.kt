/*
 * Asks the team stream repository to connect to the stream of one chat, passing the chat id and
 * the cam and mic flags as one Params object.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamConnectToStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository
) : UseCase<TeamConnectToStreamUseCase.Params, TeamConnectToStreamEntity>() {

    data class Params(
        val chatId: Int,
        val cam: Boolean,
        val mic: Boolean
    )

    /**
     * The repository's connection entity is returned as is; this use case adds no checks and
     * catches no errors.
     */
    override suspend fun execute(params: Params): TeamConnectToStreamEntity =
        iTeamStreamRepository.connectToStream(params)
}
