/*
 * Serializable request body that carries the ids of the users to invite to a stream.
 */
package com.dorvario.data.network.rest.entity.request.stream.invite

import com.dorvario.domain.usecase.stream.request.invite.TeamInviteToStreamUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteToStreamRequest(
    val userIds: List<Int>,
) {

    companion object {
        /**
         * Copies userIds unchanged from the use case params, including an empty list.
         */
        fun fromParams(params: TeamInviteToStreamUseCase.Params) = params
            .run {
                TeamInviteToStreamRequest(
                    userIds = userIds,
                )
            }
    }

}
