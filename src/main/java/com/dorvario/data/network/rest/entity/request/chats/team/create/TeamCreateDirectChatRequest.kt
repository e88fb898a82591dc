/*
 * Request body for creating a direct chat with one user, built from the direct-chat use case's
 * parameters and serialized as a single userId field.
 */
package com.dorvario.data.network.rest.entity.request.chats.team.create

import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateDirectChatUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamCreateDirectChatRequest(
    @SerialName("userId")
    val userId: Int
) {

    companion object {
        /**
         * Passes Params.userId through as is, with no range or existence check.
         */
        fun fromEntity(entity: TeamCreateDirectChatUseCase.Params) = TeamCreateDirectChatRequest(
            userId = entity.userId
        )
    }
}
