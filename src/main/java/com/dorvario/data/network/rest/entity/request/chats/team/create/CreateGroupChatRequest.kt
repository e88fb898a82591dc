/*
 * Request body for creating a group chat, built from the group-chat use case's parameters and
 * serialized with a single name field.
 */
package com.dorvario.data.network.rest.entity.request.chats.team.create

import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateGroupChatUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupChatRequest(
    @SerialName("name")
    val name: String
) {

    companion object {
        /**
         * Copies chatName into name unchanged, so an empty or blank chatName is sent as is.
         */
        fun fromEntity(entity: TeamCreateGroupChatUseCase.Params) = CreateGroupChatRequest(
            name = entity.chatName
        )
    }
}
