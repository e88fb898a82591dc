package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

/**
 * assignedUserId is always set to -1 here. A null lastMessage stays null, and the status text is turned
 * into the enum by GetEnumType.
 */
fun CustomerChatResponse.toEntity(): CustomerChatEntity = CustomerChatEntity(
    id = id,
    assignedUserId = -1,
    status = GetEnumType.getType<CustomerChatStatusEnumType>(status),
    customer = customer.toEntity(),
    lastMessage = lastMessage?.toEntity(),
    unreadCount = unreadCount
)
