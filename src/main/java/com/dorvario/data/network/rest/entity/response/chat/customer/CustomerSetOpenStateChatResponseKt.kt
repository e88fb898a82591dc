/*
 * Maps a decoded open-state response onto the domain entity, copying the id and unread count and
 * turning the status text into a CustomerChatStatusEnumType through GetEnumType.
 */
@file:JvmName("CustomerSetOpenStateChatResponseKt")

package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetOpenStateChatEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType

/**
 * Default -1 values are passed through unchanged.
 */
fun CustomerSetOpenStateChatResponse.toEntity(): CustomerSetOpenStateChatEntity = CustomerSetOpenStateChatEntity(
    id = this.id,
    status = GetEnumType.getType<CustomerChatStatusEnumType>(this.status),
    unreadCount = this.unreadCount
)
