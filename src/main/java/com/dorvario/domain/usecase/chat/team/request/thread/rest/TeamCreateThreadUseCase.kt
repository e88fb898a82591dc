/*
 * Creates a team thread from a message id by delegating to the thread repository, then returns
 * only the id field of the created thread rather than the whole result object.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest

import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams

import toothpick.InjectConstructor

@InjectConstructor
class TeamCreateThreadUseCase(
    private val iTeamThreadRepository: ITeamThreadRepository,
) : UseCase<TeamCreateThreadParams, Int>() {
    override suspend fun execute(params: TeamCreateThreadParams): Int {
        return iTeamThreadRepository.createThread(params).id
    }
}
