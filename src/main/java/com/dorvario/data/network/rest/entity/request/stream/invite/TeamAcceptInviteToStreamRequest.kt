/*
 * Wraps a single chat id in a serializable request body, built from the accept-invite use case's
 * parameters.
 */
package com.dorvario.data.network.rest.entity.request.stream.invite

import com.dorvario.domain.usecase.stream.request.invite.TeamAcceptInviteToStreamUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamAcceptInviteToStreamRequest(

    val chatId: Int

) {
    companion object {
        /**
         * Passes chatId through unchanged, with no validation or range check.
         */
        fun fromParams(
            params: TeamAcceptInviteToStreamUseCase.Params
        ): TeamAcceptInviteToStreamRequest =
            TeamAcceptInviteToStreamRequest(
                params.chatId
            )
    }
}
