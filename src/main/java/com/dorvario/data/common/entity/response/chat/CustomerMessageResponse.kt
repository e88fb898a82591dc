/*
 * Holds one customer-chat message that both Moshi's generated adapter and kotlinx.serialization
 * can read, with each absent field falling back to its default, such as -1 for ids or null for
 * chat.
 */
package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * DTO for a single customer-chat message.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class CustomerMessageResponse(
    val id: Int = -1,
    val chatId: Int = -1,
    val userId: Int? = null,
    val createdAt: Long = -1L,
    val text: String = "",
    val status: String = "",
    val chat: CustomerChat? = null,
) {
    /**
     * A nested summary of the message's chat, which stays null on the parent when the payload
     * leaves it out.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class CustomerChat(
        val assignedUserId: Int? = null,
        val status: String = "",
    )
}
