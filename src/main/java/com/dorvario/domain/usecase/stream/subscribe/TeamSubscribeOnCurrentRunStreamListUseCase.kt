/*
 * Passes on ITeamStreamRepository's running-stream flow as is, with no mapping, filtering or
 * deduplication, so callers see exactly what the repository emits.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnCurrentRunStreamListUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<List<Int>>>() {

    /**
     * Emits the ids of the chats that have a running stream.
     */
    override suspend fun execute(params: Unit): Flow<List<Int>> {
        return iTeamStreamRepository.subscribeOnCurrentRunStreamList()
    }
}
