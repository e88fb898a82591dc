/*
 * Merges the repository's start-recording and stop-recording event streams into one flow, so the
 * caller receives both kinds of event through a single subscription.
 */
package com.dorvario.domain.usecase.stream.subscribe.recoding

import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnStreamRecordingUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<TeamStreamRecordingEventEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamStreamRecordingEventEntity> {
        // Both inner flows have the same element type, so the merged flow can hold both. Their
        // events interleave as they arrive, and the merged flow finishes only after both inner
        // flows finish.
        return flowOf(
            iTeamStreamRepository.subscribeOnStartStreamRecording(),
            iTeamStreamRepository.subscribeOnStopStreamRecording()
        ).flattenMerge()
    }
}
