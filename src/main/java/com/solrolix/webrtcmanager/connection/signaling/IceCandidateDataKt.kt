/*
 * Converts between org.webrtc IceCandidate and IceCandidateData field by field, so a candidate can
 * be carried either way.
 */
@file:JvmName("IceCandidateDataKt")

package com.solrolix.webrtcmanager.connection.signaling

import org.webrtc.IceCandidate

fun IceCandidate.toIceCandidateData() = IceCandidateData(
    sdpMid = sdpMid,
    sdpMLineIndex = sdpMLineIndex,
    sdp = sdp,
)

fun IceCandidateData.toIceCandidate() = IceCandidate(
    sdpMid,
    sdpMLineIndex,
    sdp,
)
