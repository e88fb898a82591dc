/*
 * Serializable paging query for the team thread list, built from domain params by copying all four
 * fields as they are.
 */
package com.dorvario.data.network.rest.entity.request.chats.team.thread

import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a caller can leave any paging option unset, and this class adds no
 * default for it.
 */
@Serializable
data class TeamGetThreadListRequest(
    val limit: Int?,
    val offset: Int?,
    val lastThreadId: Int?,
    val reverse: Boolean?
) {
    companion object {
        /**
         * Maps field by field with no validation or clamping, so a null in the params stays null
         * here.
         */
        fun fromParams(params: TeamGetThreadListParams): TeamGetThreadListRequest {
            return TeamGetThreadListRequest(
                limit = params.limit,
                offset = params.offset,
                lastThreadId = params.lastThreadId,
                reverse = params.reverse
            )
        }
    }
}
