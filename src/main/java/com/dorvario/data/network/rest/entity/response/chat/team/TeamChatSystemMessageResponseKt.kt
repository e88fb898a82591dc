/*
 * Maps a team chat system message response to its domain entity. It resolves the raw type string
 * against each enum entry's typeString and copies every other field unchanged.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.type.chat.TeamChatSystemMessageTypeEnum

/**
 * [com.dorvario.data.network.rest.entity.response.chat.team.TeamChatSystemMessageResponse] 转换为 [com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity]
 *
 * 默认行为使用的是 [com.dorvario.domain.type.base.BaseType.returnUnknown]
 */
fun TeamChatSystemMessageResponse.toEntity(): TeamChatSystemMessageEntity {
    val typeEnum = run {
        // Entries are checked in declaration order. An entry whose typeString is null ends the
        // search there with its unknown value, so entries after it are never compared.
        for (value in TeamChatSystemMessageTypeEnum.values()) {
            if (value.typeString() == null) {
                return@run value.returnUnknown<TeamChatSystemMessageTypeEnum>()
            }
            if (value.typeString() == this.type) {
                return@run value
            }
        }
        // Reached only when no entry matches and none has a null typeString.
        TeamChatSystemMessageTypeEnum.values().first().returnUnknown<TeamChatSystemMessageTypeEnum>()
    }
    return TeamChatSystemMessageEntity(
        id = this.id,
        chatId = this.chatId,
        text = this.text,
        type = typeEnum,
        createdAt = this.createdAt
    )
}
