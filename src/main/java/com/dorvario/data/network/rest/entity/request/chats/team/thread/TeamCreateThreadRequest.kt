/*
 * Serializable request body naming the message a new team thread starts from, built from domain
 * params.
 */
package com.dorvario.data.network.rest.entity.request.chats.team.thread

import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams
import kotlinx.serialization.Serializable

@Serializable
data class TeamCreateThreadRequest(
    val messageId: Int
) {
    companion object {
        /**
         * Copies messageId unchanged from the params, with no check on its value.
         */
        fun fromParams(params: TeamCreateThreadParams): TeamCreateThreadRequest {
            return TeamCreateThreadRequest(
               messageId = params.messageId
            )
        }
    }
}
