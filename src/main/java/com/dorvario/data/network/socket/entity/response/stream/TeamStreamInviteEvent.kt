/*
 * Holds a team stream invite: the chat payload and the sender id, where -1 marks a sender that was
 * not supplied.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TeamStreamInviteEvent(
    val eventData: TeamChatResponse = TeamChatResponse(),
    val sender: Int = -1,
)
