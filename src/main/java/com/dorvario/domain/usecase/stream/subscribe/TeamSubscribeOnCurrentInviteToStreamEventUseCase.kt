/*
 * Returns the repository's flow of stream invitation events unchanged; execute takes no input and
 * does no mapping or filtering.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.entity.stream.event.TeamStreamInviteEventEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnCurrentInviteToStreamEventUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<TeamStreamInviteEventEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamStreamInviteEventEntity> {
        // Each call asks the repository again, so whether callers share one flow depends on the
        // repository.
        return iTeamStreamRepository.subscribeOnCurrentInviteToStreamEvent()
    }
}
