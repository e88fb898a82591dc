// Stand-in for org.linphone.core.AudioDevice (linphone-sdk-android 5.x), which no registry here
// serves. Not the real SDK: the two outputs a phone has (see stubs/linphone/README.md).
package org.linphone.core

class AudioDevice internal constructor(val type: Type) {
    enum class Type {
        Earpiece,
        Speaker
    }
}
