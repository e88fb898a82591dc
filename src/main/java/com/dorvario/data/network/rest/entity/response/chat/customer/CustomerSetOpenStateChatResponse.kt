/*
 * Decoded chat open-state record with an id, the raw status text and an unread count.
 */
package com.dorvario.data.network.rest.entity.response.chat.customer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input keep the -1 or empty-text defaults.
 */
@Serializable
data class CustomerSetOpenStateChatResponse(
    @SerialName("id") val id: Int = -1,
    @SerialName("status") val status: String = "",
    @SerialName("unreadCount") val unreadCount: Int = -1
)
