/*
 * Socket payload for a received ICE candidate: the sender's userId and a nested candidate with its
 * SDP line, media id and index, each defaulted when absent.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.squareup.moshi.JsonClass

/**
 * streamType is transient, so the JSON adapters never read or write it and parsing always leaves
 * it at the USER type.
 */
@JsonClass(generateAdapter = true)
data class TeamStreamReceiveIceCandidateEvent(
    val userId: Int = -1,
    val candidate: IceCandidateEvent = IceCandidateEvent(),
    @Transient
    val streamType: String = TeamStreamTypeEnum.USER.type
) {
    @JsonClass(generateAdapter = true)
    data class IceCandidateEvent(
        val candidate: String = "",
        val sdpMid: String = "",
        val sdpMLineIndex: Int = -1,
    )
}
