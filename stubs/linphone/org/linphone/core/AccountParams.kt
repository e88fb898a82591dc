// Stand-in for org.linphone.core.AccountParams (linphone-sdk-android 5.x), which no registry here
// serves. Not the real SDK: the parameters the stand-in registrar reads (see stubs/linphone/README.md).
package org.linphone.core

class AccountParams internal constructor() {
    var identityAddress: Address? = null
    var serverAddress: Address? = null
    var registerEnabled: Boolean = false
    var transport: TransportType = TransportType.Udp
}
