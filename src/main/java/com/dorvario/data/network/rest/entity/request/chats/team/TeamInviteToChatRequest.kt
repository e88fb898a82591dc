/*
 * Builds the serializable body for inviting users to a team chat, passing the use case's user id
 * list through unchanged as userIds.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteToChatRequest(
    val userIds: List<Int>
) {

    companion object {

        /**
         * An empty id list is passed on as is.
         */
        fun fromEntity(
            entity: TeamInviteToChatUseCase.Params
        ): TeamInviteToChatRequest = TeamInviteToChatRequest(
            userIds = entity.userIdList
        )

    }

}
