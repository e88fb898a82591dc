// Stand-in for org.linphone.core.Account (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: an account of a Core with its params and registration state (see stubs/linphone/README.md).
package org.linphone.core

class Account internal constructor(
    internal val core: Core,
    val params: AccountParams
) {
    /**
     * Internal here, unlike the SDK's Account, whose state the app can read.
     */
    internal var state: RegistrationState = RegistrationState.None
}
