/*
 * Starts and stops a team stream recording for the current user and relays recording events and
 * messages to one registered Listener. init must run first: it stores the listener, loads the
 * profile id and registers this helper with the interactor. The interactor's callbacks then update
 * the shared recording state, which onClickRecordStream uses to choose between start and stop.
 */
package com.dorvario.teams.util.stream.stream

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.domain.entity.stream.event.TeamStreamRecordingEventEntity
import com.dorvario.teams.R
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamRecordInteractor
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TeamStreamRecordHelper @Inject constructor(
    private val teamStreamRecordInteractor: TeamStreamRecordInteractor,
    private val myProfileDataStore: MyProfileDataStore,
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope
) : TeamStreamRecordInteractor.Listener {
    private var listener: Listener? = null

    /**
     * Stays -1 until init loads the profile id.
     */
    private var myId: Int = -1
    private var isStreamRecord: Boolean = false
    /**
     * Recorder id from the latest recording event; it is null until an event arrives, and stopping
     * then counts as another member's recording.
     */
    private var currentMemberRecordId: Int? = null

    suspend fun init(listener: Listener?) {
        this.listener = listener
        myId = myProfileDataStore.getMyProfile().id
        teamStreamRecordInteractor.init(this)
    }

    suspend fun onClickRecordStream() {
        if (isStreamRecord) {
            stopRecordStream(isILeave = false)
        } else {
            startRecordStream()
        }
    }

    private suspend fun startRecordStream() {
        // The launch uses the caller's coroutine context, so the start call runs as a child of the
        // caller's job.
        CoroutineScope(coroutineContext).launch {
            teamStreamRecordInteractor.startRecordStream()
        }
    }

    fun stopRecordStream(isILeave: Boolean) {
        mainPresenterCoroutineScope.launchIO {
            // Both fields are copied once so that the comparison and the null check read the same
            // values.
            val myId = myId
            val currentMemberRecordId = currentMemberRecordId
            if (myId != currentMemberRecordId || currentMemberRecordId == null) {
                // When the user is leaving, nothing is shown and the stop is simply skipped.
                if (isILeave.not()) {
                    listener?.showRecordingMessage(R.string.stream_stop_other_member_start_recording)
                }
            } else {
                teamStreamRecordInteractor.stopRecordStream()
            }
        }
    }

    override fun onStreamRecordingEvent(streamRecordingEventEntity: TeamStreamRecordingEventEntity) {
        // The next onClickRecordStream toggles on this flag.
        isStreamRecord = streamRecordingEventEntity.isStart
        currentMemberRecordId = streamRecordingEventEntity.userId

        // 사용자가 참석한 스트리밍에서 나 자신의 레코딩 여부를 판단
        val recodingEvent = RecodingEvent(
            isStart = isStreamRecord,
            memberRecorderId = streamRecordingEventEntity.userId,
            isMyRecording = currentMemberRecordId != null && (currentMemberRecordId == myId)
        )
        listener?.onStreamRecordingEvent(recodingEvent)
    }

    override fun showRecordingMessage(idRes: Int) {
        listener?.showRecordingMessage(idRes)
    }

    data class RecodingEvent(val isStart: Boolean, val memberRecorderId: Int, val isMyRecording: Boolean)

    interface Listener {
        fun onStreamRecordingEvent(recodingEvent: RecodingEvent)
        fun showRecordingMessage(idRes: Int)
    }
}
