/*
 * Holds session description text in a sealed type whose subtype gives its SDP role: Offer, Answer
 * or Pranswer.
 */
package com.solrolix.webrtcmanager.connection.signaling

sealed class Description(open val sdp: String) {
    data class Offer(override val sdp: String) : Description(sdp)

    data class Answer(override val sdp: String) : Description(sdp)

    data class Pranswer(override val sdp: String) : Description(sdp)
}
