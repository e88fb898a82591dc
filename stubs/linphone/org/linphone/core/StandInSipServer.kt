// Part of the stand-in for org.linphone.core (linphone-sdk-android 5.x), which no registry here
// serves; not in the real SDK. It plays the SIP server the stand-in Core talks to (stubs/linphone/README.md):
// it answers registrations and lets a run (a test) ring a registered account with an incoming call.
package org.linphone.core

import java.util.concurrent.CopyOnWriteArrayList

object StandInSipServer {

    /** How long a called party rings before it answers an outgoing call. */
    @Volatile
    var answerDelayMs: Long = 1_000L

    private val bindings = CopyOnWriteArrayList<Account>()

    /** DTMF tones that reached the far ends, in order, as "user:tone". */
    val receivedDtmf: MutableList<String> = CopyOnWriteArrayList()

    /** The calls this server has carried (placed or rung), oldest first. */
    val calls: MutableList<Call> = CopyOnWriteArrayList()

    /** The user names of the accounts registered now. */
    val registeredUsers: List<String>
        get() = bindings.mapNotNull { it.params.identityAddress?.username }

    /** Forgets every registration, call and tone, as a fresh server (a new run). */
    fun reset() {
        bindings.clear()
        receivedDtmf.clear()
        calls.clear()
        answerDelayMs = 1_000L
    }

    /**
     * Rings the registered account [to] (user name; the latest registered account when null) with
     * a call from [from] ("sip:user@domain", or just a user name). Returns the call, or null when no
     * such account is registered.
     */
    fun ringIncomingCall(from: String, to: String? = null): Call? {
        val account = bindings.lastOrNull { to == null || it.params.identityAddress?.username == to }
            ?: return null
        val domain = account.params.identityAddress?.domain.orEmpty()
        val address = Address.parse(from) ?: Address.parse("sip:$from@$domain") ?: return null
        return account.core.receiveIncomingCall(address)
    }

    internal fun register(account: Account, identity: Address?, server: Address?, authInfo: AuthInfo?): RegistrationState {
        val isValid = identity?.username != null && server != null &&
            authInfo != null && !authInfo.password.isNullOrEmpty() &&
            (authInfo.realm == null || authInfo.realm == server.domain)
        if (!isValid) return RegistrationState.Failed
        bindings.remove(account)
        bindings.add(account)
        return RegistrationState.Ok
    }

    internal fun routed(call: Call) {
        calls.add(call)
    }

    internal fun unbind(account: Account) {
        bindings.remove(account)
    }

    internal fun dtmfReceived(to: Address, dtmf: Char) {
        receivedDtmf.add("${to.username}:$dtmf")
    }
}
