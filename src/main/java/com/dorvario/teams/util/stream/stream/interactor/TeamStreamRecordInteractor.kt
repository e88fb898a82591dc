/*
 * Connects the stream-recording use cases to a UI listener. init stores the listener and starts
 * collecting recording events, forwarding each one to it. startRecordStream and stopRecordStream
 * report a rejected or failed request as a string resource message. All three paths share the
 * listener field, so notifications reach a listener only after init has run.
 */
package com.dorvario.teams.util.stream.stream.interactor

import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.dorvario.domain.usecase.recorder.TeamStreamStartRecordUseCase
import com.dorvario.domain.usecase.recorder.TeamStreamStopRecordUseCase
import com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase
import com.dorvario.teams.R
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamStreamRecordInteractor @Inject constructor(
    private val teamStreamStartRecordUseCase: TeamStreamStartRecordUseCase,
    private val teamStreamStopRecordUseCase: TeamStreamStopRecordUseCase,
    private val teamSubscribeOnStreamRecordingUseCase: TeamSubscribeOnStreamRecordingUseCase,
) {

    interface Listener {
        fun onStreamRecordingEvent(streamRecordingEventEntity: TeamStreamRecordingEventEntity)
        fun showRecordingMessage(idRes: Int)
    }

    /**
     * Stays null until init runs; every callback uses a safe call, so earlier events and errors
     * are not shown to any listener.
     */
    private var listener: Listener? = null

    suspend fun init(listener: Listener) {
        this.listener = listener

        // The scope reuses the caller's context and Job, so collection runs as a child of the
        // caller's job, ends when that job is cancelled, and keeps it from completing while the
        // flow is active.
        CoroutineScope(coroutineContext).launch {
            subscribeOnStreamRecording()
        }
    }

    private fun CoroutineScope.subscribeOnStreamRecording() {
        launch {
            // A subscription failure is only logged; the listener is not told.
            teamSubscribeOnStreamRecordingUseCase(Unit).handle(
                { flow ->
                    flow.collect { entity ->
                        listener?.onStreamRecordingEvent(entity)
                    }
                },
                { e ->
                    Timber.Forest.e(e)
                }
            )
        }
    }

    suspend fun startRecordStream() {
        teamStreamStartRecordUseCase(Unit).handle(
            {
                // A result with ok false gets the same message as a thrown failure.
                if (!it.ok) {
                    listener?.showRecordingMessage(R.string.stream_error_recording)
                }
            },
            {
                listener?.showRecordingMessage(R.string.stream_error_recording)
                Timber.Forest.e(it)
            }
        )
    }

    /**
     * Stop reports with the same message resource as start, so the listener cannot tell which
     * request failed.
     */
    suspend fun stopRecordStream() {
        teamStreamStopRecordUseCase(Unit).handle(
            {
                if (!it.ok) {
                    listener?.showRecordingMessage(R.string.stream_error_recording)
                }
            },
            {
                listener?.showRecordingMessage(R.string.stream_error_recording)
                Timber.Forest.e(it)
            }
        )
    }
}
