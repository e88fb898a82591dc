/*
 * Holds the user, chat and time of a socket recording event, each defaulting to -1.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamStreamRecordingEvent(
    val userId: Int = -1,
    val chatId: Int = -1,
    val time: Long = -1,
)

/**
 * isStart comes from the caller, since the payload itself carries no start or stop flag.
 */
fun TeamStreamRecordingEvent.toEntity(isStart: Boolean) =
    TeamStreamRecordingEventEntity(
        userId = this.userId,
        chatId = this.chatId,
        time = this.time,
        isStart = isStart
    )
