/*
 * Asks the team stream repository to cancel a stream invite for one chat and returns its OkEntity
 * result unchanged.
 */
package com.dorvario.domain.usecase.stream.request.invite

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamCancelInviteToStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<TeamCancelInviteToStreamUseCase.Params, OkEntity>() {

    override suspend fun execute(params: Params): OkEntity {
        // Any failure comes from the repository call, because nothing here catches or retries it.
        return iTeamStreamRepository.cancelInviteToStream(params)
    }

    data class Params(
        val chatId: Int
    )
}
