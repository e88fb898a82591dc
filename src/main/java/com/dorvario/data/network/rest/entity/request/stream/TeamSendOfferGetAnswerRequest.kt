/*
 * Holds a target user id and an offer string as a serializable request body, built from the
 * matching use case's parameters.
 */
package com.dorvario.data.network.rest.entity.request.stream

import com.dorvario.domain.usecase.stream.request.TeamSendOfferGetAnswerUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamSendOfferGetAnswerRequest(

    val targetUserId: Int,
    val offer: String

) {
    companion object {
        /**
         * Copies both Params fields in declaration order, without checking or changing either
         * value.
         */
        fun fromParams(
            params: TeamSendOfferGetAnswerUseCase.Params
        ): TeamSendOfferGetAnswerRequest =
            TeamSendOfferGetAnswerRequest(
                params.targetUserId,
                params.offer
            )
    }
}
