/*
 * Wraps a linphone Core to register one SIP account and to place, answer, control and end calls.
 * init creates the Core with SRTP and a listener, then fetches the SIP profile on IO; on success
 * auth registers the account and starts the Core. The Core listener pushes registration states
 * into registrationStateFlow, which outgoingCall waits on before dialling, and fans call state
 * changes out to listenerList by listener interface. Listeners and in-progress outgoing calls are
 * tied to the caller's coroutine and are removed or terminated when that coroutine is cancelled.
 */
package com.dorvario.calls.utils.sip

import android.content.Context
import com.dorvario.calls.R
import com.dorvario.domain.entity.call.CallSipProfileEntity
import com.dorvario.domain.usecase.call.CallGetSipProfileUseCase
import com.dorvario.mvp.util.getPreferenceString
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import org.linphone.core.Account
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.MediaEncryption
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType
import timber.log.Timber

class CallSipHelper @Inject constructor(
    private val context: Context,
    private val factory: Factory,
    private val callGetSipProfileUseCase: CallGetSipProfileUseCase
) {
    /**
     * Null until createCore succeeds; every later Core call is null-safe, so methods do nothing if
     * creation failed.
     */
    private var core: Core? = null
    /**
     * Set only when the profile fetch succeeds; outgoingCall treats null as missing credentials
     * and performOutgoingCall reads its realm.
     */
    var account: CallSipProfileEntity? = null
    /**
     * createCore must run first so that auth, called when the profile arrives, has a Core and the
     * listener is attached before registration starts.
     */
    suspend fun init(){
        createCore()
        getSipAccount()
    }
    private suspend fun getSipAccount() {
        // The launched job inherits the caller's Job, so init returns before the profile arrives
        // but the caller's scope still waits for it and cancels it.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            val resource = callGetSipProfileUseCase.invoke(Unit)
            resource.handle({
                account = it
                auth(it)
            }, {
                Timber.e(it)
            })
        }
    }

    private fun createCore() {
        try {
            core = factory.createCore(null, null, context)
            // Makes SRTP the Core-wide default; performOutgoingCall also sets it per call.
            core?.mediaEncryption = MediaEncryption.SRTP
            core?.addListener(coreListener)
        }
        catch (e:Exception){
            Timber.e(e)
        }
    }

    private var isShowLog = false
    internal fun auth(sipProfile: CallSipProfileEntity) {
        val username = sipProfile.username
        val password = sipProfile.password
        val realm = sipProfile.realm
        // Holds the username, password and realm; the Core uses it to answer the server's
        // authentication challenge during registration.
        val authInfo = factory.createAuthInfo(username, null, password, null, realm, null,null) // Create authentication structure which will be used to connect to a SIP server
        val params = core?.createAccountParams() // Create account parameters
        // With username "bob" and realm "realm1" the identity is "sip:bob@realm1", while the
        // server address below is "sip:realm1" over TLS.
        val identity = factory.createAddress("sip:" + sipProfile.username + "@"  + sipProfile.realm)
        params?.identityAddress = identity
        val address = factory.createAddress("sip:" + sipProfile.realm)
        address?.transport = TransportType.Tls
        params?.serverAddress = address
        params?.registerEnabled = true
        // Without params nothing is registered; the auth info built above is never added to the
        // Core.
        if (params == null) return
        val account = core?.createAccount(params) // Create the account in the Core and pass the account params to it

        // Now that our AuthInfo and AccountParams are created, we can configure our Core (if needed) and start it
        core?.addAuthInfo(authInfo)
        if (account == null) return
        core?.addAccount(account)
        core?.defaultAccount = account
        core?.start() // Don't forget to start the Core ! It can be stopped thanks to the stop() method
    }

    private fun setTransportTypeFromUserPreferences() {
        val account = core?.defaultAccount
        val params = account?.params
        // TransportType.valueOf throws IllegalArgumentException if the stored preference string
        // matches no enum constant name.
        params?.transport = TransportType.valueOf(
            context.getPreferenceString(
                R.string.pref_key_call_transport_type,
                R.string.pref_key_call_transport_type_default_value
            )
        )
    }

    suspend fun outgoingCall(contact:String) {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            // The error path waits the default 2000 ms, then sends the error followed by a release
            // notification.
            if (account == null) {
                notifyErrorAndFinish("No SIP Credentials")
            } else {
                // A StateFlow does not emit a value equal to the last one, so repeated Ok states
                // in a row trigger only one call here; the collect never completes on its own.
                registrationStateFlow.collect {
                    if (it == RegistrationState.Ok) {
                        performOutgoingCall(contact)
                    }
                }
            }
        }

    }

    /**
     * Starts at None, so collectors wait until the first registration callback arrives.
     */
    private val registrationStateFlow = MutableStateFlow(RegistrationState.None)


    private suspend fun notifyErrorAndFinish(errorMessage: String, delay:Long = 2000) {
        delay(delay)
        // Error listeners are notified before release listeners, so a screen can show the message
        // before it closes.
        listenerList.forEach {
            if(it is ErrorListener){
                it.onErrorReceived(errorMessage)
            }
        }
        listenerList.forEach {
            if(it is ConnectStateListener){
                it.onReleased()
            }
        }
    }

    internal suspend fun performOutgoingCall(contact: String) {
        CoroutineScope(coroutineContext).launch {
            // Never resumes; the coroutine stays suspended for the life of the call, and
            // cancelling it terminates the invited call.
            suspendCancellableCoroutine<Unit> { continuation ->

                val address =
                    factory.createAddress("sip:$contact@" + account?.realm)
                if (address == null) {
                    // A new coroutine is used because the block of suspendCancellableCoroutine is
                    // not a suspending context and cannot call notifyErrorAndFinish directly.
                    launch(Dispatchers.IO) {
                        notifyErrorAndFinish("Error creating address")
                    }
                    return@suspendCancellableCoroutine
                }
                val params = core?.createCallParams(null)
                if (params != null) {
                    params.mediaEncryption = MediaEncryption.SRTP
                    // Changes the default account's transport from preferences just before the
                    // invite, after registration has already used TLS.
                    setTransportTypeFromUserPreferences()
                    val call = core?.inviteAddressWithParams(address, params)
                    continuation.invokeOnCancellation {
                        call?.terminate()
                    }
                }
            }
        }
    }

    private val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState,
            message: String
        ) { // This callback will be triggered whenever the state of an account's registration is updated
            if(isShowLog) Timber.e("onAccountRegistrationStateChanged $state" + " ---> " + message)
            // tryEmit on a MutableStateFlow always succeeds, replacing the current value without
            // suspending.
            registrationStateFlow.tryEmit(state)
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State?,
            message: String
        ) { // This callback will be triggered whenever the state of a Call changes
            super.onCallStateChanged(core, call, state, message)
            if(isShowLog)Timber.e("onCallStateChanged $state" + " ---> " + message)
            // Each state is sent only to listeners that implement the matching interface; a
            // listener may implement several and gets each event that fits.
            when(state){
                Call.State.Connected->{
                    listenerList.forEach {
                        if(it is ConnectStateListener){
                            it.onConnect()
                        }
                    }
                }
                Call.State.Released->{
                    listenerList.forEach {
                        if(it is ConnectStateListener){
                            it.onReleased()
                        }
                    }
                }
                Call.State.IncomingReceived ->{
                    listenerList.forEach {
                        if(it is IncomingCallListener){
                            it.onIncomingReceived()
                        }
                    }
                }
                Call.State.Error ->{
                    listenerList.forEach {
                        if(it is ErrorListener){
                            // The Core's message is passed on as is, unlike the fixed strings used
                            // by notifyErrorAndFinish.
                            it.onErrorReceived(message)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun answerCall(){
        core?.currentCall?.accept()
    }

    fun hangUpCall(){
        core?.currentCall?.terminate()
    }
    interface ConnectStateListener : Listener {
        fun onConnect()
        fun onReleased()
    }
    interface IncomingCallListener : Listener {
        fun onIncomingReceived()
    }
    interface ErrorListener : Listener {
        fun onErrorReceived(errorMessage: String)
    }
    interface Listener

    val listenerList = mutableListOf<Listener>()
    /**
     * Registration lasts as long as the caller's coroutine: the launched child suspends forever
     * and removes the listener when cancelled.
     */
    suspend fun <T:Listener>addListener(listener: T){
        CoroutineScope(coroutineContext).launch {
            listenerList.add(listener)
            suspendCancellableCoroutine<Unit> {
                it.invokeOnCancellation {
                    listenerList.remove(listener)
                }
            }
        }
    }
    data class UserInfo(
        val name: String?,
        val number: String?
    )

    fun getUserInfo(): UserInfo {
        val remoteAddress = core?.currentCall?.remoteAddress
        /**
         * Both fields are null when there is no current call.
         */
        return UserInfo(remoteAddress?.displayName, remoteAddress?.username)
    }
    fun enableMicrophone(isEnable:Boolean){
        core?.enableMic(isEnable)
    }

    fun sendSymbol(symbol:Char){
        core?.currentCall?.sendDtmf(symbol)
    }
    fun stop(){
        // Removing the listener means later state changes reach neither the flow nor the
        // registered listeners.
        core?.stop()
        core?.removeListener(coreListener)
    }

    fun enableSpeakerphone(isEnable:Boolean){
        val core = core ?: return
        // Stops at the first device of the chosen type; if none matches, output is left unchanged.
        for (device in core.audioDevices) {
            if(isEnable){
                if(device.type == AudioDevice.Type.Earpiece){
                    core.currentCall?.setOutputAudioDevice(device)
                    return
                }
            }
            else {
                if(device.type == AudioDevice.Type.Speaker){
                    core.currentCall?.setOutputAudioDevice(device)
                    return
                }
            }
        }
    }
}
