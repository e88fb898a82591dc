// Stand-in for enums of org.linphone.core (linphone-sdk-android 5.x), which no registry here serves.
// Only the constants the app's calls code names (see stubs/linphone/README.md); not the real SDK.
package org.linphone.core

/** State of an account's registration with the SIP server. */
enum class RegistrationState {
    None,
    Progress,
    Ok,
    Cleared,
    Failed
}

/** SIP transport; the app stores one of these names in its call settings. */
enum class TransportType {
    Udp,
    Tcp,
    Tls,
    Dtls
}

/** Media encryption of a core or call. */
enum class MediaEncryption {
    None,
    SRTP
}
