/*
 * Merges the repository's regular and screen-sharing ICE candidate streams into one flow of the
 * same event type for the caller.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnIceCandidatesUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<TeamStreamReceiveIceCandidateEventEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamStreamReceiveIceCandidateEventEntity> {
        // Both repository methods are called as soon as execute runs. flattenMerge then collects
        // the two inner flows concurrently, so events arrive interleaved as they are emitted
        // rather than grouped by source.
        return flowOf(
            iTeamStreamRepository.subscribeOnIceCandidates(),
            iTeamStreamRepository.subscribeOnScreenSharingIceCandidates(),
        ).flattenMerge()
    }
}
