/*
 * Sends stream invitations by handing the list of user ids unchanged to
 * ITeamStreamRepository.inviteToStream and returning its OkEntity.
 */
package com.dorvario.domain.usecase.stream.request.invite

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamInviteToStreamUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<TeamInviteToStreamUseCase.Params, OkEntity>() {

    /**
     * The users are invited into the stream the caller is currently in.
     */
    override suspend fun execute(params: Params): OkEntity {
        return iTeamStreamRepository.inviteToStream(params)
    }

    /**
     * No check is made here, so an empty or duplicate list reaches the repository as given.
     */
    data class Params(
        val userIds: List<Int>
    )
}
