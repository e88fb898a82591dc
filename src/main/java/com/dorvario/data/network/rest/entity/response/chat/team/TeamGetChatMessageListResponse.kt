/*
 * Serializable team chat message list response; any field absent from the payload falls back to an
 * empty list or a totalCount of -1.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.data.common.entity.response.chat.TeamMessageResponse

@kotlinx.serialization.Serializable
data class TeamGetChatMessageListResponse(
    val messages: List<TeamMessageResponse> = emptyList(),
    val system : List<TeamChatSystemMessageResponse> = emptyList(),
    val totalCount: Int = -1
)
