/*
 * Accepts a stream invitation by passing the Params, which hold only the chat id, unchanged to
 * ITeamStreamRepository.acceptInviteToStream and returning its OkEntity.
 */
package com.dorvario.domain.usecase.stream.request.invite

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamAcceptInviteToStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<TeamAcceptInviteToStreamUseCase.Params, OkEntity>() {

    override suspend fun execute(params: Params): OkEntity {
        return iTeamStreamRepository.acceptInviteToStream(params)
    }

    /**
     * The whole object reaches the repository.
     */
    data class Params(
        val chatId: Int
    )
}
