/*
 * Pairs a list of threads with a separately supplied total count.
 */
package com.dorvario.domain.entity.chat.team.thread

data class TeamThreadListEntity(
    val threadList: List<TeamThreadEntity>,
    val totalCount: Int
)
