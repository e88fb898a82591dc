/*
 * Plain Kotlin value holding an ICE candidate's mid, line index and SDP text.
 */
package com.solrolix.webrtcmanager.connection.signaling

data class IceCandidateData(
    val sdpMid: String,
    val sdpMLineIndex: Int,
    val sdp: String,
)
