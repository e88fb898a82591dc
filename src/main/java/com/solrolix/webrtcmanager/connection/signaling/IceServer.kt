/*
 * Describes an ICE server by its URL; Turn adds the username and password that Stun lacks.
 */
package com.solrolix.webrtcmanager.connection.signaling

sealed class IceServer(open val url: String) {
    data class Stun(override val url: String) : IceServer(url)

    data class Turn(
        override val url: String,
        val username: String,
        val password: String
    ) : IceServer(url)
}
