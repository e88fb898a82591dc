/*
 * Immutable value pairing a chat id with an assigned user id and a status.
 */
package com.dorvario.domain.entity.chat.customer.chatstate

import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

data class CustomerSetChatStatusEventEntity(
    val id: Int,
    val assignedUserId: Int,
    val status: CustomerChatStatusEnumType,
)
