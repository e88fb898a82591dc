/*
 * Robolectric tests for call rules: the countdown timer's ticks and cancel, the transport-type
 * preference values against the SIP engine's enum, and how CallSipHelper delivers call states to
 * listeners. SIP tests run the helper on an IO coroutine scope against StandInSipServer, which is
 * reset before each test. Listener callbacks append strings to events, and waitFor pumps the main
 * looper until that list equals the expected sequence. The scope is cancelled after each test.
 */
package com.dorvario.calls

import android.app.Application
import android.os.Looper
import com.dorvario.calls.utils.sip.CallSipHelper
import com.dorvario.calls.utils.timer.MyCountDownTimer
import com.dorvario.domain.entity.call.CallSipProfileEntity
import com.dorvario.domain.repository.customer.ICustomerCallRepository
import com.dorvario.domain.usecase.call.CallGetSipProfileUseCase
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.linphone.core.Factory
import org.linphone.core.StandInSipServer
import org.linphone.core.TransportType
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules under the Calls tab: the call timer, the transport setting's values, the SIP call states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallRulesTest {

    /**
     * CopyOnWriteArrayList, because callbacks may append from other threads while waitFor copies
     * the list on the test thread.
     */
    private val events = CopyOnWriteArrayList<String>()
    /**
     * The IO dispatcher keeps helper work off the looper that the test thread pumps, and the Job
     * lets endCoroutines cancel everything at once.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val listener = object : CallSipHelper.ConnectStateListener, CallSipHelper.ErrorListener,
        CallSipHelper.IncomingCallListener {
        override fun onConnect() { events += "connected" }
        override fun onReleased() { events += "released" }
        override fun onErrorReceived(errorMessage: String) { events += "error: $errorMessage" }
        override fun onIncomingReceived() { events += "incoming" }
    }

    /**
     * aCallWithoutSipCredentialsReportsThemMissingAndEnds asserts an empty call list, and
     * callStatesReachTheListeners expects exactly one call, so both depend on this reset.
     */
    @Before
    fun freshSipServer() = StandInSipServer.reset()

    @After
    fun endCoroutines() = scope.cancel()

    /** A helper whose SIP profile comes from [profile], or fails to come when it is null. */
    private fun startHelper(profile: CallSipProfileEntity?): CallSipHelper {
        val repository = object : ICustomerCallRepository {
            override suspend fun getSipProfile() = profile ?: throw IOException("no SIP profile")
        }
        val helper = CallSipHelper(RuntimeEnvironment.getApplication(), Factory.instance(), CallGetSipProfileUseCase(repository))
        // addListener comes before init in the same coroutine, so no event from init is missed.
        // The method returns before either has run.
        scope.launch {
            helper.addListener(listener)
            helper.init()
        }
        return helper
    }

    private fun waitFor(vararg expected: String) {
        val end = System.currentTimeMillis() + 10_000
        // Compares the whole list, so a missing, extra or reordered event keeps it waiting until
        // the ten-second check fails.
        while (events.toList() != expected.toList()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "waited for ${expected.toList()}, got $events" }
            Thread.sleep(20)
        }
    }

    @Test
    fun timerTicksEveryIntervalForAnEndlessDurationUntilCancelled() {
        val ticks = mutableListOf<Long>()
        // The test expects an endless timer: with a 1000 ms interval, 3500 ms of looper time must
        // give exactly three ticks and no finish.
        val timer = object : MyCountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) { ticks += millisUntilFinished }
            override fun onFinish() { ticks += -1 }
        }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(3, ticks.size)
        timer.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(3, ticks.size)

        val short = mutableListOf<Long>()
        object : MyCountDownTimer(2500L, 1000L) {
            override fun onTick(millisUntilFinished: Long) { short += millisUntilFinished }
            override fun onFinish() { short += -1 }
        }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // For 2500 ms in 1000 ms steps, the ticks report 1500 and 500 ms left, then onFinish adds
        // -1 in place of a tick at 0.
        assertEquals(listOf(1500L, 500L, -1L), short)
    }

    @Test
    fun everyTransportChoiceIsATransportOfTheSipEngine() {
        val app = RuntimeEnvironment.getApplication()
        // The values must map one to one onto TransportType in the enum's order, and valueOf
        // throws IllegalArgumentException on an unknown name.
        val values = app.resources.getStringArray(R.array.pref_key_call_transport_type_values)
        assertEquals(TransportType.values().toList(), values.map { TransportType.valueOf(it) })
        TransportType.valueOf(app.getString(R.string.pref_key_call_transport_type_default_value))
    }

    @Test
    fun aCallWithoutSipCredentialsReportsThemMissingAndEnds() {
        val helper = startHelper(profile = null)
        scope.launch { helper.outgoingCall("2125550123") }
        waitFor("error: No SIP Credentials", "released")
        assertEquals(emptyList<Call>(), StandInSipServer.calls)
    }

    @Test
    fun callStatesReachTheListeners() {
        StandInSipServer.answerDelayMs = 0
        val helper = startHelper(CallSipProfileEntity("u101", "sip-alice-101", "localhost"))
        val end = System.currentTimeMillis() + 10_000
        // Registration is not a listener event, so waitFor cannot see it; this loop polls
        // registeredUsers under its own deadline instead.
        while ("u101" !in StandInSipServer.registeredUsers) {
            check(System.currentTimeMillis() < end) { "no registration" }
            Thread.sleep(20)
        }
        scope.launch { helper.outgoingCall("2125550123") }
        waitFor("connected")
        // single() fails if the server holds no call or more than one, so one outgoingCall must
        // produce exactly one call.
        val outgoing = StandInSipServer.calls.single()
        outgoing.terminate() // the far end hangs up
        waitFor("connected", "released")

        StandInSipServer.ringIncomingCall("sip:u102@localhost")
        waitFor("connected", "released", "incoming")
        assertEquals("u102", helper.getUserInfo().number)
    }
}
