/*
 * Serializable search response that pairs a list of members with the total number of matches.
 */
package com.dorvario.data.network.rest.entity.response.stream

import kotlinx.serialization.Serializable

@Serializable
data class TeamSearchMembersForInviteToStreamResponse(
    val list: List<Member>,
    val totalCount: Int
) {

    @Serializable
    data class Member(
        val id: Int = -1,
        val cam: Boolean = false,
        val mic: Boolean = false,
        val callStatus: String = ""
    )
}
