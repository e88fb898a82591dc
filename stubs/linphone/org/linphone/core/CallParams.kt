// Stand-in for org.linphone.core.CallParams (linphone-sdk-android 5.x), which no registry here
// serves. Not the real SDK (see stubs/linphone/README.md).
package org.linphone.core

class CallParams internal constructor() {
    var mediaEncryption: MediaEncryption = MediaEncryption.None
}
