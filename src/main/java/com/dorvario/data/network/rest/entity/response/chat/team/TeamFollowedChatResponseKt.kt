/*
 * Maps a followed-chat response to its domain entity by copying id and followed as they are, so
 * the -1 and true defaults pass through.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.domain.entity.chat.team.TeamFollowedChatEntity

/**
 * [com.dorvario.data.network.rest.entity.response.chat.team.TeamFollowedChatResponse] 转换为 [com.dorvario.domain.entity.chat.team.TeamFollowedChatEntity]
 */
fun TeamFollowedChatResponse.toEntity(): TeamFollowedChatEntity {
    return TeamFollowedChatEntity(
        id = this.id,
        followed = this.followed
    )
}
