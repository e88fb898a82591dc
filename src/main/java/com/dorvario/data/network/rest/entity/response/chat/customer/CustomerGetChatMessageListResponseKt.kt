/*
 * Maps the message list response to its domain entity, converting each message in its original
 * order.
 */
package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.domain.entity.chat.customer.CustomerGetChatMessageListEntity

fun CustomerGetChatMessageListResponse.toEntity(): CustomerGetChatMessageListEntity {
    // totalCount is copied unchanged, so a -1 default stays -1.
    return CustomerGetChatMessageListEntity(
        messages = messages.map { it.toEntity() },
        totalCount = totalCount
    )
}
