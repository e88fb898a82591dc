/*
 * Serializable request body for searching a chat's members to invite to a stream, built field by
 * field from the use case params.
 */
package com.dorvario.data.network.rest.entity.request.stream.invite

import com.dorvario.domain.usecase.stream.request.invite.TeamSearchMembersForInviteToStreamUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamSearchMembersForInviteToStreamRequest(
    val chatId: Int,
    val search: String,
    val limit: Int?,
    val offset: Int?,
) {

    companion object {
        fun fromParams(params: TeamSearchMembersForInviteToStreamUseCase.Params) = params
            .run {
                TeamSearchMembersForInviteToStreamRequest(
                    chatId = chatId,
                    search = search,
                    limit = limit,
                    offset = offset,
                )
            }
    }

}
