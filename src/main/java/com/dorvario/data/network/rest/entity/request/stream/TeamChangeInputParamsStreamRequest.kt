/*
 * Serializable request body with camera and microphone flags. The companion's fromParams builds it
 * from the use case's Params and copies each flag unchanged.
 */
package com.dorvario.data.network.rest.entity.request.stream

import com.dorvario.domain.usecase.stream.request.TeamChangeInputParamsStreamUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamChangeInputParamsStreamRequest(
    val cam: Boolean,
    val mic: Boolean
) {
    companion object {

        /**
         * The property names cam and mic become the JSON keys, because no SerialName overrides
         * them.
         */
        fun fromParams(params: TeamChangeInputParamsStreamUseCase.Params): TeamChangeInputParamsStreamRequest {
            return TeamChangeInputParamsStreamRequest(
                cam = params.cam,
                mic = params.mic
            )
        }
    }
}
