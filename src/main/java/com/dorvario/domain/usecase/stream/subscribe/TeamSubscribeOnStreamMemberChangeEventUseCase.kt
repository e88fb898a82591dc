/*
 * Exposes ITeamStreamRepository's stream member change events unchanged; execute ignores its Unit
 * input and returns the repository flow directly.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnStreamMemberChangeEventUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<TeamStreamMemberChangeEventEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamStreamMemberChangeEventEntity> {
        return iTeamStreamRepository.subscribeOnStreamMemberChangeEvent()
    }
}
