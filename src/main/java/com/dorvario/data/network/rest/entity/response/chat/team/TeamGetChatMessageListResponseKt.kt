/*
 * Converts the team chat list response into two domain entity shapes, mapping messages and system
 * messages element by element and passing totalCount through unchanged, so -1 survives when it was
 * absent.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.data.common.entity.response.chat.toChatMessageEntity
import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.message.TeamGetChatMessageListEntity

fun TeamGetChatMessageListResponse.toEntity(): TeamGetChatMessageListEntity {
    return TeamGetChatMessageListEntity(
        messageList = this.messages.map { it.toEntity() },
        systemMessageList = this.system.map { it.toEntity() },
        totalCount = this.totalCount
    )
}

/**
 * Unlike toEntity, maps messages through toChatMessageEntity into the general
 * GetChatMessageListEntity, while system messages use the same toEntity mapping.
 */
fun TeamGetChatMessageListResponse.toEntityOld(): GetChatMessageListEntity {
    return GetChatMessageListEntity(
        messages = this.messages.map { it.toChatMessageEntity() },
        systemMessageList = this.system.map { it.toEntity() },
        totalCount = this.totalCount
    )
}
