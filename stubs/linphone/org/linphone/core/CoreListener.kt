// Stand-in for org.linphone.core.CoreListener and CoreListenerStub (linphone-sdk-android 5.x), which
// no registry here serves. Not the real SDK: only the two callbacks the app listens to (stubs/linphone/README.md).
package org.linphone.core

interface CoreListener {
    fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState, message: String)

    fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String)
}

/** A listener whose callbacks do nothing until overridden. */
open class CoreListenerStub : CoreListener {
    override fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState, message: String) {}

    override fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {}
}
