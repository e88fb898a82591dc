/*
 * Converts a decoded team thread page into its domain entity, converting each thread in turn.
 */
@file:JvmName("TeamThreadListResponseKt")

package com.dorvario.data.common.entity.response.chat.team.thread

import com.dorvario.domain.entity.chat.team.thread.TeamThreadListEntity

fun TeamThreadListResponse.toEntity(): TeamThreadListEntity {
    return TeamThreadListEntity(
        threadList = this.threads.map {
            it.toEntity()
        },
        totalCount = totalCount
    )
}
