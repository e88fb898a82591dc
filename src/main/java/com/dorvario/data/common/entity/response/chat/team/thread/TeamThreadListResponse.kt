/*
 * Serializable team thread page; missing fields decode as an empty list and zero count.
 */
package com.dorvario.data.common.entity.response.chat.team.thread

import kotlinx.serialization.Serializable

@Serializable
data class TeamThreadListResponse(
    val threads: List<TeamThreadResponse> = listOf(),
    val totalCount: Int = 0
)
