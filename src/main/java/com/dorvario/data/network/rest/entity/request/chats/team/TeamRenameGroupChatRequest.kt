/*
 * Serializable request body carrying a chat name, produced from TeamRenameGroupChatUseCase.Params
 * by fromEntity.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.chat.TeamRenameGroupChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamRenameGroupChatRequest(
    val name: String
) {
    companion object {
        /**
         * The name passes through unchanged: no trimming or blank check happens here, so an empty
         * name is sent as is.
         */
        fun fromEntity(entity: TeamRenameGroupChatUseCase.Params): TeamRenameGroupChatRequest {
            return TeamRenameGroupChatRequest(
                name = entity.name
            )
        }
    }
}
