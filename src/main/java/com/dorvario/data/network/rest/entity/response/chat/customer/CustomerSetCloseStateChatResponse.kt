/*
 * Decoded reply to closing a chat; absent fields default to -1 or empty status text.
 */
package com.dorvario.data.network.rest.entity.response.chat.customer

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSetCloseStateChatResponse(
    val id: Int = -1,
    val status: String = "",
    val unreadCount: Int = -1
)
