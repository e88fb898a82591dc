/*
 * Wraps a system message as a chat list item, copying its id, text, type and timestamp straight
 * from the domain entity. It takes part in date dividers but, unlike user messages, not in
 * new-message markers.
 */
package com.dorvario.teams.entity.chat.message

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.type.chat.TeamChatSystemMessageTypeEnum

data class TeamChatSystemMessageItemEntity(
    val id: Int,
    override val addingId: String,
    val text: String,
    val type: TeamChatSystemMessageTypeEnum,
    override val createdAt: Long,
): ChatFillingItem, ChatDateDividerHelper.ChatItem {

    companion object {
        fun fromSystemMessageEntity(entity: TeamChatSystemMessageEntity, ): TeamChatSystemMessageItemEntity {
            return TeamChatSystemMessageItemEntity(
                id = entity.id,
                addingId = "${entity.id}TeamChatSystemMessageItemEntity",
                text = entity.text,
                type = entity.type,
                createdAt = entity.createdAt,
            )
        }
    }
}
