// Stand-in for org.linphone.core.AuthInfo (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: a plain holder of the credentials the stand-in server checks (see stubs/linphone/README.md).
package org.linphone.core

/** Credentials for one SIP user in one realm. */
class AuthInfo internal constructor(
    internal val username: String,
    internal val userid: String?,
    internal val password: String?,
    internal val ha1: String?,
    internal val realm: String?,
    internal val domain: String?,
    internal val algorithm: String?
)
