/*
 * Subscribes to recorder start and stop events through its base class's prefixed helper.
 */
package com.dorvario.data.network.socket.socket.stream

import com.dorvario.data.network.socket.entity.response.stream.TeamStreamRecordingEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TeamStreamRecorderSocket @Inject constructor() : TeamStreamBaseSocket() {

    /**
     * This resolves to "webrtc:recorder:connect". Stop shares the TeamStreamRecordingEvent type,
     * so only the chosen flow separates start from stop.
     */
    suspend fun subscribeOnStartStreamRecording(): Flow<TeamStreamRecordingEvent> =
        baseStreamSubscribe("recorder:connect", TeamStreamRecordingEvent::class.java)

    suspend fun subscribeOnStopStreamRecording(): Flow<TeamStreamRecordingEvent> =
        baseStreamSubscribe("recorder:disconnect", TeamStreamRecordingEvent::class.java)
}
