/*
 * A serializable summary of a customer chat: the assigned user, status, customer, optional last
 * message and unread count.
 */
package com.dorvario.domain.entity.chat.customer

import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import java.io.Serializable

data class CustomerChatEntity(

    val id: Int,

    val assignedUserId: Int,

    val status: CustomerChatStatusEnumType,

    val customer: CustomerEntity,

    val lastMessage: CustomerChatMessageEntity?,

    val unreadCount: Int

) : Serializable
