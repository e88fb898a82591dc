/*
 * Serializable request body holding one field, removeUserId, built only through fromEntity from
 * TeamRemoveFromChatUseCase.Params.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamRemoveFromChatRequest(
    val removeUserId: Int
) {
    companion object {
        /**
         * Copies Params.userId into removeUserId, so the serialized key is removeUserId rather
         * than userId.
         */
        fun fromEntity(entity: TeamRemoveFromChatUseCase.Params): TeamRemoveFromChatRequest {
            return TeamRemoveFromChatRequest(
                removeUserId = entity.userId
            )
        }
    }
}
