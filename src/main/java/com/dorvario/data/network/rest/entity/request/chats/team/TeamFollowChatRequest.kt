/*
 * Wraps the follow flag from the use case parameters into a serializable body whose single field,
 * followed, carries isFollowed.
 */
package com.dorvario.data.network.rest.entity.request.chats.team

import com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase
import kotlinx.serialization.Serializable

@Serializable
data class TeamFollowChatRequest(
    val followed: Boolean
) {

    companion object {

        fun fromParams(
            params: TeamFollowMessageUseCase.Params
        ): TeamFollowChatRequest = with(params) {
            TeamFollowChatRequest(isFollowed)
        }

    }

}
