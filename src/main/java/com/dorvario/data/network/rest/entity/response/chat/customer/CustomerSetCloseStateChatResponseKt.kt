package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetCloseStateChatEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

/**
 * The status text becomes the enum through GetEnumType, and -1 defaults pass through unchanged.
 */
fun CustomerSetCloseStateChatResponse.toEntity(): CustomerSetCloseStateChatEntity = CustomerSetCloseStateChatEntity(
    id = id,
    status = GetEnumType.getType<CustomerChatStatusEnumType>(status),
    unreadCount = unreadCount
)
