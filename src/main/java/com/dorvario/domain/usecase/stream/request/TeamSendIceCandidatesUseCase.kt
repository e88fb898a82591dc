/*
 * Sends a batch of ICE candidates for a team stream and picks the repository call by stream type:
 * SCREEN_SHARING goes to its own method, and every other type goes to the general one. The whole
 * Params object is passed on without changes.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamSendIceCandidatesUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository
) : UseCase<TeamSendIceCandidatesUseCase.Params, OkEntity>() {

    data class Params(
        val targetUserId: Int?,
        val iceCandidates: List<IceCandidate>,
        val streamType: TeamStreamTypeEnum,
    ) {
        data class IceCandidate(
            val sdpMid: String,
            val sdpMLineIndex: Int,
            val sdp: String
        )
    }

    /**
     * Because of else, any enum value other than SCREEN_SHARING, including ones added later, goes
     * to sendIceCandidates.
     */
    override suspend fun execute(params: Params): OkEntity =
        when (params.streamType) {
            TeamStreamTypeEnum.SCREEN_SHARING ->
                iTeamStreamRepository.sendIceCandidatesScreenSharing(params)

            else -> iTeamStreamRepository.sendIceCandidates(params)
        }
}
