/*
 * Returns the repository's flow of the join-to-stream setting without change, so subscribers get
 * TeamJoinToStreamSettingEntity values straight from ITeamStreamRepository.
 */
package com.dorvario.domain.usecase.stream.subscribe

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnJoinStreamSettingUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<Unit, Flow<TeamJoinToStreamSettingEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamJoinToStreamSettingEntity> {
        return iTeamStreamRepository.subscribeOnJoinStreamSetting()
    }
}
