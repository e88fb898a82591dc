/*
 * Fetches one team thread by numeric id from the thread repository as a UseCase.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetThreadUseCase(private val iTeamThreadRepository: ITeamThreadRepository) :
    UseCase<TeamGetThreadUseCase.Params, TeamThreadEntity>() {
    data class Params(val threadId: Int)

    /**
     * The whole Params object, not the bare id, goes to the repository.
     */
    override suspend fun execute(params: Params) = iTeamThreadRepository.getThread(params)
}
