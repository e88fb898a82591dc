@file:JvmName("DescriptionKt")

package com.solrolix.webrtcmanager.connection.signaling

import org.webrtc.SessionDescription

/**
 * Keeps the sdp text unchanged and picks the matching type.
 */
fun Description.toSessionDescription() = when (this) {
    is Description.Offer -> SessionDescription(
        SessionDescription.Type.OFFER,
        sdp
    )
    is Description.Answer -> SessionDescription(
        SessionDescription.Type.ANSWER,
        sdp
    )
    is Description.Pranswer -> SessionDescription(
        SessionDescription.Type.PRANSWER,
        sdp
    )
}

/**
 * A null type (or ROLLBACK, which has no subtype) yields null; other types map to the same-named subtype.
 */
fun SessionDescription.toDescription(): Description? = when (type) {
    null -> null
    SessionDescription.Type.OFFER -> Description.Offer(
        description
    )
    SessionDescription.Type.ANSWER -> Description.Answer(
        description
    )
    SessionDescription.Type.PRANSWER -> Description.Pranswer(
        description
    )
    else -> null
}
