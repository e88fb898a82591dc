/*
 * Maps the socket chat-status payload onto the domain entity. A null assignedUserId becomes -1,
 * and the raw status string is resolved into CustomerChatStatusEnumType through GetEnumType.
 */
@file:JvmName("CustomerSetChatStatusEventKt")

package com.dorvario.data.network.socket.entity.response.chat.customer

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

internal fun CustomerSetChatStatusEvent.toEntity() = CustomerSetChatStatusEventEntity(
    id = this.id,
    assignedUserId = this.assignedUserId ?: -1,
    status = GetEnumType.getType<CustomerChatStatusEnumType>(this.status)
)
