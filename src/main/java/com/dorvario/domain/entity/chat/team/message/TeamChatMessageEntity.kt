/*
 * Holds one user-written team chat message with its mentioned user ids, attachments, optional
 * thread, and read, edit and delete flags. Because it implements Serializable, Java serialization
 * succeeds only if every property value, including each attachment and the thread, is serializable
 * too.
 */
package com.dorvario.domain.entity.chat.team.message

import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import java.io.Serializable

data class TeamChatMessageEntity(
    override val id:Int,
    override val chatId:Int,
    val userId:Int,
    override val text:String,
    override val createdAt:Long,
    val mentionsIds:List<Int>,
    val attachments:List<AttachmentEntity>,
    val thread: TeamThreadEntity?,
    val isRead:Boolean,
    val editedAt:String?,
    val isDeleted:Boolean,
    val notifications:Boolean
): Serializable, TeamChatCommonMessageEntity
