/*
 * Holds one decoded customer chat. Absent fields fall back to defaults: -1 for id, an empty
 * customer, null for the last message and zero unread.
 */
package com.dorvario.data.network.rest.entity.response.chat.customer

import com.dorvario.data.common.entity.response.chat.CustomerMessageResponse
import com.dorvario.data.common.entity.response.user.CustomerResponse
import kotlinx.serialization.Serializable

@Serializable
data class CustomerChatResponse(
    val id: Int = -1,
    val status: String = "",
    val customer: CustomerResponse = CustomerResponse(),
    val lastMessage: CustomerMessageResponse? = null,
    val unreadCount: Int = 0
)
