/*
 * Passes the join-stream camera, video and audio choices to the team stream repository and returns
 * nothing.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamUpdateJoinToStreamSettingUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<TeamUpdateJoinToStreamSettingUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        iTeamStreamRepository.updateJoinStreamSetting(params)
    }

    /**
     * All three flags are required and have no defaults, so each caller must set every one.
     */
    data class Params(
        val isFrontCamera: Boolean,
        val isEnableVideo: Boolean,
        val isEnableAudio: Boolean
    )

}
