// Stand-in for org.linphone.core.Address (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: a parsed SIP URI, "sip:user@domain" or "sip:domain", with an optional quoted
// display name in front ("Name" <sip:user@domain>). See stubs/linphone/README.md.
package org.linphone.core

class Address internal constructor(
    val displayName: String?,
    val username: String?,
    internal val domain: String
) {
    var transport: TransportType = TransportType.Udp

    /**
     * Always writes sip:, so a parsed sips address loses its scheme, where the SDK's
     * asStringUriOnly keeps sips.
     */
    internal fun asStringUriOnly(): String =
        if (username.isNullOrEmpty()) "sip:$domain" else "sip:$username@$domain"

    override fun toString(): String = asStringUriOnly()

    internal companion object {
        private val URI = Regex("""^\s*(?:"([^"]*)"\s*)?<?sips?:(?:([^@<>\s]+)@)?([^@<>;\s]+)(?:;[^<>]*)?>?\s*$""")

        /** Null when the text is not a SIP URI. */
        fun parse(text: String): Address? {
            val match = URI.matchEntire(text) ?: return null
            val (displayName, username, domain) = match.destructured
            return Address(displayName.ifEmpty { null }, username.ifEmpty { null }, domain)
        }
    }
}
