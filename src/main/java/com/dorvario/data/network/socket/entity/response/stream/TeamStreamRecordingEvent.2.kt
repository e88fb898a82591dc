package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity

/**
 * isStart is not in the payload, so the caller supplies it.
 */
fun TeamStreamRecordingEvent.toEntity(isStart: Boolean) =
    TeamStreamRecordingEventEntity(
        userId = this.userId,
        chatId = this.chatId,
        time = this.time,
        isStart = isStart
    )
