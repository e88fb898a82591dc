/*
 * Immutable value holding a chat id, its status and an unread count, compared field by field.
 */
package com.dorvario.domain.entity.chat.customer.chatstate

import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

data class CustomerSetCloseStateChatEntity(
    val id: Int,
    val status: CustomerChatStatusEnumType,
    val unreadCount: Int,
)
