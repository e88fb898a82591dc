// Stand-in for org.linphone.core.Factory (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: it creates the stand-in Core, AuthInfo and Address (see stubs/linphone/README.md).
package org.linphone.core

import android.content.Context

class Factory private constructor() {

    private var isDebugMode = false

    fun setDebugMode(enable: Boolean, tag: String) {
        isDebugMode = enable
    }

    /**
     * Both config paths are ignored here; the SDK loads its settings from those files.
     */
    fun createCore(configPath: String?, factoryConfigPath: String?, systemContext: Context): Core =
        Core(systemContext)

    fun createAuthInfo(
        username: String,
        userid: String?,
        passwd: String?,
        ha1: String?,
        realm: String?,
        domain: String?,
        algorithm: String?
    ): AuthInfo = AuthInfo(username, userid, passwd, ha1, realm, domain, algorithm)

    /** Null when the text is not a SIP address. */
    fun createAddress(addr: String): Address? = Address.parse(addr)

    companion object {
        private val factory = Factory()

        @JvmStatic
        fun instance(): Factory = factory
    }
}
