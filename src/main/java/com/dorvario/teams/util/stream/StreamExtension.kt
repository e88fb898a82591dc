/*
 * Maps between the stream domain entities and the WebRTC manager's signaling types. ICE candidates
 * are converted in both directions, a server configuration becomes a STUN or TURN server, and an
 * answer response becomes an answer description.
 */
package com.dorvario.teams.util.stream

import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
import com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer

/**
 * Turns a local candidate into use case parameters, copying all three fields unchanged.
 */
fun IceCandidateData.toIceCandidateEntity() = TeamSendIceCandidatesUseCase.Params.IceCandidate(
    sdpMid = this.sdpMid,
    sdpMLineIndex = this.sdpMLineIndex,
    sdp = this.sdp
)
/**
 * Takes the candidate nested inside the received event and copies its fields into the manager's
 * type.
 */
fun TeamStreamReceiveIceCandidateEventEntity.toIceCandidateData() = IceCandidateData(
    sdpMid = this.iceCandidate.sdpMid,
    sdpMLineIndex = this.iceCandidate.sdpMLineIndex,
    sdp = this.iceCandidate.sdp
)

// Without credentials the server is treated as STUN, otherwise as TURN
fun TeamConnectToStreamEntity.Configuration.toIceServer(): IceServer {
    // STUN is chosen only when both username and credential are null. If just one of them is set,
    // the TURN branch runs and the !! on the missing value throws.
    return if (this.username == null && this.credential == null) {
        IceServer.Stun(this.urls)
    } else {
        IceServer.Turn(this.urls, this.username!!, this.credential!!)
    }
}

fun TeamSendOfferGetAnswerEntity.toDescriptionAnswer(): Description.Answer {
    // The answer string is wrapped as it is, with no parsing or checks.
    return Description.Answer(this.answer)
}
