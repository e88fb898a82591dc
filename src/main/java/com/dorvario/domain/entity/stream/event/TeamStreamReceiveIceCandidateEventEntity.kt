/*
 * Carries an ICE candidate received for one user and stream type, with the candidate's media id,
 * line index and SDP text nested inside.
 */
package com.dorvario.domain.entity.stream.event

import com.dorvario.domain.type.stream.TeamStreamTypeEnum

/**
 * Ice Candidate 수신 이벤트 엔터티 모델
 */
data class TeamStreamReceiveIceCandidateEventEntity(
    val userId: Int,
    val iceCandidate: IceCandidateEntity,
    val streamType: TeamStreamTypeEnum
) {
    /**
     * All three fields are non-null, so a candidate without a media id cannot be stored here.
     */
    data class IceCandidateEntity(
        val sdpMid: String,
        val sdpMLineIndex: Int,
        val sdp: String
    )
}
