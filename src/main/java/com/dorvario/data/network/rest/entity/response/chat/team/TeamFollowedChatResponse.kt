/*
 * Serializable follow state of a chat; missing fields default to id -1 and followed true.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamFollowedChatResponse(
    val id: Int = -1,
    val followed: Boolean = true
)
