/*
 * A team chat message that the system generates rather than a user. It has no sender, mentions or
 * attachments, and its kind is given by a TeamChatSystemMessageTypeEnum value.
 */
package com.dorvario.domain.entity.chat.team.message

import com.dorvario.domain.type.chat.TeamChatSystemMessageTypeEnum
import java.io.Serializable

data class TeamChatSystemMessageEntity(
    override val id:Int,
    override val chatId:Int,
    override val text:String,
    val type:TeamChatSystemMessageTypeEnum,
    override val createdAt:Long,
): Serializable, TeamChatCommonMessageEntity
