/*
 * Forwards the repository's flow of member parameter lists for the current stream without
 * transforming it, so the emission rate and any duplicates are decided by ITeamStreamRepository.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnStreamMemberListParamsUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<List<TeamStreamMemberParamsEventEntity>>>() {

    /**
     * Each emission is the whole member list of the current stream.
     */
    override suspend fun execute(params: Unit): Flow<List<TeamStreamMemberParamsEventEntity>> {
        return iTeamStreamRepository.subscribeOnStreamMemberListParams()
    }
}
