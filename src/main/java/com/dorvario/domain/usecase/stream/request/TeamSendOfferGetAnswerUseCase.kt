/*
 * Sends an offer string to one target user and returns the repository's answer entity. Routing
 * matches the ICE candidate use case: SCREEN_SHARING uses a separate repository method, and any
 * other stream type uses the default one.
 */
package com.dorvario.domain.usecase.stream.request

import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamSendOfferGetAnswerUseCase(
    private val iTeamStreamRepository: ITeamStreamRepository
) : UseCase<TeamSendOfferGetAnswerUseCase.Params, TeamSendOfferGetAnswerEntity>() {

    data class Params(
        val targetUserId: Int,
        val offer: String,
        val streamType: TeamStreamTypeEnum,
    )

    /**
     * The else branch means that new stream types fall through to sendOfferGetAnswer without any
     * compile error.
     */
    override suspend fun execute(params: Params): TeamSendOfferGetAnswerEntity =
        when (params.streamType) {
            TeamStreamTypeEnum.SCREEN_SHARING ->
                iTeamStreamRepository.sendOfferGetAnswerScreenSharing(params)

            else -> iTeamStreamRepository.sendOfferGetAnswer(params)
        }
}
