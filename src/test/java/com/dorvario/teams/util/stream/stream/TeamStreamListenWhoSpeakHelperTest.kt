/*
 * Drives the speaker detection with a stats handler whose single report per stream carries the
 * level stored in levels, and collects each list the helper reports through a channel. The helper
 * runs in a child coroutine while the test body changes levels and waits for the next report. The
 * expected lists show two thresholds: a stream starts speaking above 2000 and stops only below
 * 500. A level between them keeps the stream's previous state.
 */
package com.dorvario.teams.util.stream.stream

import com.solrolix.webrtcmanager.manager.helper.stream.stats.IStreamStatsConnectionHandler
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.IGetStatsConnectionListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.StatsType
import com.solrolix.webrtcmanager.manager.helper.stream.stats.stats.StatsConnection
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.StatsReport

/**
 * Who is speaking, from the audio levels the connections' legacy stats report. Under Robolectric:
 * the helper's coroutines reach android.os.Build, which only Robolectric's sandbox can load.
 */
@RunWith(RobolectricTestRunner::class)
class TeamStreamListenWhoSpeakHelperTest {
    /** The audio level each stream's stats report now (as audioOutputLevel, a received stream). */
    private val levels = ConcurrentHashMap<String, Int>()

    /**
     * Each stats request builds a fresh report from the current map entry. getValue throws for a
     * stream whose level was never set, so levels must be filled before updateMemberStreamList
     * names the stream.
     */
    private val stats = object : IStreamStatsConnectionHandler {
        override fun getStatsConnectionListener(streamId: String) = StatsConnection(object : IGetStatsConnectionListener {
            override fun getStatsConnection(type: StatsType, callback: (String, Array<StatsReport>) -> Unit) {
                val level = StatsReport.Value("audioOutputLevel", levels.getValue(streamId).toString())
                callback(streamId, arrayOf(StatsReport("ssrc_$streamId", "ssrc", 0.0, arrayOf(level))))
            }
        })
    }

    @Test
    fun aStreamSpeaksAbove2000AndFallsSilentBelow500() = runBlocking {
        // UNLIMITED lets trySend from the helper's callback always succeed, even while the test is
        // not yet receiving. toList sends a copy, so later changes to the helper's list can't
        // alter a list already queued.
        val reported = Channel<List<String>>(Channel.UNLIMITED)
        val helper = TeamStreamListenWhoSpeakHelper()
        // The helper runs as a child of runBlocking, so the test body below can keep changing
        // levels and receiving reports on the same thread.
        val run = launch {
            helper.init(object : TeamStreamListenWhoSpeakHelper.Listener {
                override fun onMemberSpeakList(memberSpeakList: List<String>) {
                    reported.trySend(memberSpeakList.toList())
                }
            })
            levels["2"] = 2500
            levels["3"] = 1200
            helper.updateMemberStreamList(listOf("2", "3"))
            helper.runListenWhoSpeak(stats)
        }
        // Fails the test after five seconds instead of hanging if no further list is reported.
        suspend fun next() = withTimeout(5_000) { reported.receive() }

        // 2 speaks; 3, between the two thresholds, was silent and stays so
        assertEquals(listOf("2"), next())
        // 2 at 1200 still speaks (no report), until it falls below 500; 3 above 2000 now speaks
        levels["2"] = 1200
        levels["3"] = 2100
        assertEquals(listOf("2", "3"), next())
        // 400 is under 500, so stream 2 drops out; 3 at 2100 stays, giving the list of 3 alone.
        levels["2"] = 400
        assertEquals(listOf("3"), next())
        // runBlocking waits for its children, so the helper's coroutine must be cancelled for the
        // test to return.
        run.cancel()
    }
}
