/*
 * A list of chat messages with a total count, defaulting to an empty list and -1.
 */
package com.dorvario.domain.entity.chat.customer

data class CustomerGetChatMessageListEntity(
    val messages: List<CustomerChatMessageEntity> = emptyList(),
    val totalCount: Int = -1
)
