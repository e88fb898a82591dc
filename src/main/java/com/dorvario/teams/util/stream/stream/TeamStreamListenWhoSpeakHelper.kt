/*
 * Polls the audio level of each member stream about every 200 ms and tells a listener which stream
 * ids are currently speaking. init must run first: it stores the listener and creates the scope.
 * Without it, runListenWhoSpeak and updateMemberStreamList launch nothing. Each polling round
 * waits, asks the stats handler for each stream's AudioLevel, then notifies the listener if the
 * speaking list changed. Finally it launches the next round itself. The shared state is
 * memberStreamList, memberSpeakList and the change flag. A mutex is taken both when a round starts
 * and when the stream list is replaced.
 */
package com.dorvario.teams.util.stream.stream

import com.solrolix.webrtcmanager.manager.helper.stream.stats.IStreamStatsConnectionHandler
import com.solrolix.webrtcmanager.manager.helper.stream.stats.value.AudioLevel
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class TeamStreamListenWhoSpeakHelper @Inject constructor() {

    interface Listener {
        fun onMemberSpeakList(memberSpeakList: List<String>)
    }

    companion object {

        private const val DELAY_GET_STREAM_STATS = 200L
        /**
         * Volumes between the two limits leave a stream's state unchanged, so a level near one
         * limit does not keep flipping the stream in and out of the list.
         */
        private const val AUDIO_VOLUME_MEMBER_SPEAK = 2000
        private const val AUDIO_VOLUME_MEMBER_DONT_SPEAK = 500

    }

    private var coroutineScope: CoroutineScope? = null
    private var currentRunListenWhoSpeakJob: Job? = null
    private val mutex = Mutex()

    /**
     * Set when memberSpeakList changes during a round, and cleared once the listener has been
     * told.
     */
    var isChangeMemberSpeakList = false

    var memberStreamList: List<String> = listOf()
    var memberSpeakList: MutableList<String> = mutableListOf()
        private set

    var streamStatsConnectionHandler: IStreamStatsConnectionHandler? = null

    var listener: Listener? = null
        private set

    suspend fun init(
        listener: Listener
    ) {
        this.listener = listener

        // The scope's Job is a child of the caller's Job, so cancelling the coroutine that called
        // init also stops the polling loop.
        coroutineScope = CoroutineScope(Job(coroutineContext.job))
    }

    fun runListenWhoSpeak(
        streamStatsConnectionHandler: IStreamStatsConnectionHandler
    ) {
        this.streamStatsConnectionHandler = streamStatsConnectionHandler

        // Cancelling the running round first keeps a single polling chain running, now reading
        // from the new handler.
        currentRunListenWhoSpeakJob?.cancel()
        runListenWhoSpeak()
    }

    private fun runListenWhoSpeak() {
        currentRunListenWhoSpeakJob = coroutineScope?.launch {
            mutex.withLock {
                CoroutineScope(coroutineContext).launch(CoroutineExceptionHandler { _, throwable ->
                    Timber.e(throwable.toString())
                }) {

                    // supervisorScope returns only after its launched child finishes, which is
                    // after the delay and after every stats request has been issued.
                    supervisorScope {

                        launch {

                            // wait before get stats
                            delay(DELAY_GET_STREAM_STATS)

                            memberStreamList.forEach { streamId ->

                                streamStatsConnectionHandler?.getStatsConnectionListener(streamId)
                                    ?.getAudioValue(AudioLevel::class.java) { streamId, value ->
                                        synchronized(this) {
                                            // For example, volume 2500 adds the stream id, 300
                                            // removes it, and 1000 changes nothing.
                                            if (value.volume > AUDIO_VOLUME_MEMBER_SPEAK) {
                                                // add to member speak List if they dont speak
                                                if (!memberSpeakList.contains(streamId)) {
                                                    isChangeMemberSpeakList =
                                                        if (!isChangeMemberSpeakList)
                                                            memberSpeakList.add(streamId)
                                                        else true
                                                }
                                            }
                                            else if (value.volume < AUDIO_VOLUME_MEMBER_DONT_SPEAK) {
                                                isChangeMemberSpeakList =
                                                    if (!isChangeMemberSpeakList)
                                                        memberSpeakList.remove(streamId)
                                                    else true
                                            }
                                        }
                                    }
                            }
                        }
                    }

                    if (isChangeMemberSpeakList) {
                        // The listener receives the live mutable list itself, not a copy.
                        listener?.onMemberSpeakList(memberSpeakList)

                        // reset
                        isChangeMemberSpeakList = false
                    }

                    // Each round starts the next one and reassigns currentRunListenWhoSpeakJob, so
                    // a later cancel targets the newest round.
                    runListenWhoSpeak()
                }
            }
        }
    }

    fun updateMemberStreamList(
        memberStreamList: List<String>
    ) {
        coroutineScope?.launch {
            mutex.withLock {
                // The qualified this is needed because the parameter shadows the property. The
                // next round's forEach reads the new list.
                this@TeamStreamListenWhoSpeakHelper.memberStreamList = memberStreamList
            }
        }
    }
}
