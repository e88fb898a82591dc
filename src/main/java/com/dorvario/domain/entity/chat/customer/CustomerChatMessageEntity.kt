/*
 * A serializable record of one customer chat message. Besides the sender id, creation time, text
 * and message status, it copies the chat's status and assigned user.
 */
package com.dorvario.domain.entity.chat.customer

import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.type.chat.MessageStatusEnumType
import java.io.Serializable

data class CustomerChatMessageEntity(

    val id: Int,

    val chatId: Int,

    val chatStatus: CustomerChatStatusEnumType,

    val assignedUserId: Int,

    val userId: Int,

    val createdAt: Long,

    val text: String,

    val status: MessageStatusEnumType,
) : Serializable
