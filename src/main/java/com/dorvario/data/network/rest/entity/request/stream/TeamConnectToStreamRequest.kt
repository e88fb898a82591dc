/*
 * Serializable request body with a chat id plus camera and microphone flags. Two fromParams
 * overloads map the Params of the connect and deferred-connect use cases onto the same three
 * fields, so both produce the same payload shape.
 */
package com.dorvario.data.network.rest.entity.request.stream

import com.dorvario.domain.usecase.stream.request.TeamConnectToStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamDeferredConnectToStreamUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamConnectToStreamRequest(
    val chatId: Int,
    val cam: Boolean,
    val mic: Boolean
) {
    companion object {

        fun fromParams(params: TeamConnectToStreamUseCase.Params): TeamConnectToStreamRequest {
            return TeamConnectToStreamRequest(
                chatId = params.chatId,
                cam = params.cam,
                mic = params.mic
            )
        }

        /**
         * The compiler picks this overload from the static type of params, and its mapping matches
         * the overload above field for field.
         */
        fun fromParams(params: TeamDeferredConnectToStreamUseCase.Params): TeamConnectToStreamRequest {
            return TeamConnectToStreamRequest(
                chatId = params.chatId,
                cam = params.cam,
                mic = params.mic
            )
        }
    }
}
