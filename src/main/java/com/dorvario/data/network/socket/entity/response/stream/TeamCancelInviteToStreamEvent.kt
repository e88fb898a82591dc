/*
 * Moshi-decoded event holding a single chat id, which defaults to -1 when absent.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamCancelInviteToStreamEvent(
    val chatId: Int = -1,
)
