/*
 * Carries a user id and a chat id, both required, with no defaults.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMemberTypingEvent(
    val userId: Int,
    val chatId: Int,
)
