// Stand-in for org.linphone.core.Core (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: the SIP engine of this stand-in (see stubs/linphone/README.md). Registration
// is answered by StandInSipServer from the account params and auth info given here; calls go
// through their states on the main looper, where every listener callback is delivered.
package org.linphone.core

import android.content.Context
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList

class Core internal constructor(context: Context) {

    private val handler = Handler(context.mainLooper)
    private val listeners = CopyOnWriteArrayList<CoreListener>()
    private val authInfoList = CopyOnWriteArrayList<AuthInfo>()
    private val accountList = CopyOnWriteArrayList<Account>()
    private val callList = CopyOnWriteArrayList<Call>()

    @Volatile
    private var isStarted = false

    var mediaEncryption: MediaEncryption = MediaEncryption.None

    var defaultAccount: Account? = null

    /** The latest call that has not ended, or null. */
    val currentCall: Call?
        get() = callList.lastOrNull { !it.isEnded }

    val audioDevices: Array<AudioDevice> =
        arrayOf(AudioDevice(AudioDevice.Type.Earpiece), AudioDevice(AudioDevice.Type.Speaker))

    var isMicEnabled = true
        private set

    fun addListener(listener: CoreListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CoreListener) {
        listeners.remove(listener)
    }

    fun createAccountParams(): AccountParams = AccountParams()

    fun createAccount(params: AccountParams): Account = Account(this, params)

    fun addAuthInfo(info: AuthInfo) {
        authInfoList.add(info)
    }

    fun addAccount(account: Account) {
        accountList.add(account)
        if (isStarted) register(account)
    }

    /** Starts the engine: every account with registration enabled registers. */
    fun start() {
        if (isStarted) return
        isStarted = true
        accountList.forEach { register(it) }
    }

    /** Ends every call, unregisters the accounts and stops the engine. */
    fun stop() {
        if (!isStarted) return
        callList.forEach { it.terminate() }
        accountList.forEach { account ->
            if (account.state == RegistrationState.Ok) {
                StandInSipServer.unbind(account)
                changeRegistrationState(account, RegistrationState.Cleared, "Unregistered")
            }
        }
        isStarted = false
    }

    /**
     * The call argument is ignored and fresh params with no media encryption always come back,
     * whatever mediaEncryption the core has; the SDK bases them on the call or the core's
     * settings.
     */
    fun createCallParams(call: Call?): CallParams? = CallParams()

    /**
     * Places a call. It fails (Error, then Released) unless the default account is registered;
     * otherwise it rings and the far end answers after [StandInSipServer.answerDelayMs].
     */
    fun inviteAddressWithParams(addr: Address, params: CallParams): Call? {
        // params is never read, so its mediaEncryption changes nothing here, unlike in the SDK.
        if (!isStarted) return null
        val call = Call(this, addr, isIncoming = false)
        callList.add(call)
        StandInSipServer.routed(call)
        changeCallState(call, Call.State.OutgoingInit, "Starting outgoing call")
        // A call is refused here unless the default account has registered; the SDK can place a
        // call without a registration.
        if (defaultAccount?.state != RegistrationState.Ok) {
            changeCallState(call, Call.State.Error, "Not registered")
            changeCallState(call, Call.State.Released, "Call released")
            return call
        }
        changeCallState(call, Call.State.OutgoingProgress, "Outgoing call in progress")
        changeCallState(call, Call.State.OutgoingRinging, "Remote ringing")
        handler.postDelayed({
            if (call.state == Call.State.OutgoingRinging) {
                changeCallState(call, Call.State.Connected, "Connected")
                changeCallState(call, Call.State.StreamsRunning, "Streams running")
            }
        }, StandInSipServer.answerDelayMs)
        return call
    }

    fun enableMic(enable: Boolean) {
        // Only the flag changes and no microphone is muted, unlike in the SDK.
        isMicEnabled = enable
    }

    internal fun receiveIncomingCall(from: Address): Call? {
        if (!isStarted) return null
        val call = Call(this, from, isIncoming = true)
        callList.add(call)
        StandInSipServer.routed(call)
        changeCallState(call, Call.State.IncomingReceived, "Incoming call")
        return call
    }

    internal fun dtmfSent(call: Call, dtmf: Char) {
        StandInSipServer.dtmfReceived(call.remoteAddress, dtmf)
    }

    private fun register(account: Account) {
        val params = account.params
        if (!params.registerEnabled) return
        changeRegistrationState(account, RegistrationState.Progress, "Registration in progress")
        val identity = params.identityAddress
        val server = params.serverAddress
        val authInfo = authInfoList.firstOrNull { it.username == identity?.username }
        val answer = StandInSipServer.register(account, identity, server, authInfo)
        if (answer == RegistrationState.Ok) {
            changeRegistrationState(account, RegistrationState.Ok, "Registration successful")
        } else {
            changeRegistrationState(account, RegistrationState.Failed, "Unauthorized")
        }
    }

    private fun changeRegistrationState(account: Account, state: RegistrationState, message: String) {
        account.state = state
        handler.post {
            listeners.forEach { it.onAccountRegistrationStateChanged(this, account, state, message) }
        }
    }

    internal fun changeCallState(call: Call, state: Call.State, message: String) {
        call.state = state
        handler.post {
            listeners.forEach { it.onCallStateChanged(this, call, state, message) }
        }
    }
}
