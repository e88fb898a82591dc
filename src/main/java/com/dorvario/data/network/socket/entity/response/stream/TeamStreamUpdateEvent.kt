/*
 * Defines a payload that holds a chat id and an active-call flag, with defaults of -1 and false
 * when the JSON omits them.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamStreamUpdateEvent(
    val chatId: Int = -1,
    val activeCall: Boolean = false
)
