/*
 * Decoded customer chat message list with its total count; absent fields fall back to an empty
 * list and -1.
 */
package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.data.common.entity.response.chat.CustomerMessageResponse
import kotlinx.serialization.Serializable

@Serializable
data class CustomerGetChatMessageListResponse(
    val messages: List<CustomerMessageResponse> = listOf(),
    val totalCount: Int = -1
)
