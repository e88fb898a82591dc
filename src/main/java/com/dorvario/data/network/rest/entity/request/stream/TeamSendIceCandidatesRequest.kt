/*
 * Converts the use-case parameters for sending ICE candidates into a kotlinx-serialization request
 * body, mapping each candidate one to one and keeping list order.
 */
package com.dorvario.data.network.rest.entity.request.stream

import com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamSendIceCandidatesRequest(
    val targetUserId: Int?,
    val iceCandidates: List<IceCandidate>,
) {
    companion object {
        /**
         * targetUserId passes through unchanged, including null, and an empty candidate list
         * yields an empty iceCandidates list.
         */
        fun fromParams(
            params: TeamSendIceCandidatesUseCase.Params,
        ): TeamSendIceCandidatesRequest {
            return TeamSendIceCandidatesRequest(
                targetUserId = params.targetUserId,
                iceCandidates = params.iceCandidates.map(IceCandidate::fromParams),
            )
        }
    }

    @Serializable
    data class IceCandidate(
        val candidate: String,
        val sdpMid: String,
        val sdpMLineIndex: Int,
    ) {
        companion object {
            /**
             * The use-case field sdp is written under the serialized name candidate, while sdpMid
             * and sdpMLineIndex are copied as they are.
             */
            fun fromParams(
                params: TeamSendIceCandidatesUseCase.Params.IceCandidate,
            ): IceCandidate {
                return IceCandidate(
                    candidate = params.sdp,
                    sdpMid = params.sdpMid,
                    sdpMLineIndex = params.sdpMLineIndex,
                )
            }
        }
    }
}
