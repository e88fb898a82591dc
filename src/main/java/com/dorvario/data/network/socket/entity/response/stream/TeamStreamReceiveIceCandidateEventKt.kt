/*
 * Extension functions that map the parsed socket event and its nested candidate onto domain
 * entities, resolving the streamType string to a TeamStreamTypeEnum value.
 */
@file:JvmName("TeamStreamReceiveIceCandidateEventKt")

package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.type.stream.TeamStreamTypeEnum

fun TeamStreamReceiveIceCandidateEvent.toEntity(): TeamStreamReceiveIceCandidateEventEntity {
    // Resolve the stream type string to its enum value, falling back to the unknown value
    var type: TeamStreamTypeEnum? = null
    // Values are scanned in declaration order; the first with a null typeString stops the scan
    // with its returnUnknown result, so only values declared before it can match.
    for (value in TeamStreamTypeEnum.values()) {
        if (value.typeString() == null) {
            type = value.returnUnknown() as TeamStreamTypeEnum
            break
        }
        if (value.typeString() == streamType) {
            type = value
            break
        }
    }
    // If the scan ends with neither a match nor a null entry, the first value's returnUnknown
    // result is used.
    return TeamStreamReceiveIceCandidateEventEntity(
        userId = userId,
        iceCandidate = candidate.toEntity(),
        streamType = type ?: TeamStreamTypeEnum.values().first().returnUnknown() as TeamStreamTypeEnum
    )
}

fun TeamStreamReceiveIceCandidateEvent.IceCandidateEvent.toEntity():
        TeamStreamReceiveIceCandidateEventEntity.IceCandidateEntity =
    TeamStreamReceiveIceCandidateEventEntity.IceCandidateEntity(
        sdp = candidate,
        sdpMid = sdpMid,
        sdpMLineIndex = sdpMLineIndex
    )
