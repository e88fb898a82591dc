package com.dorvario.data.network.rest.entity.response.chat.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to -1, an empty string or an empty list
 * instead of failing; a totalCount of -1 means the key was absent.
 */
@Serializable
data class GetAttachmentListResponse(
    @SerialName("attachments")
    val attachments: List<Attachment> = emptyList(),
    @SerialName("totalCount")
    val totalCount: Int = -1
) {
    /**
     * When absent, size is null rather than -1.
     */
    @Serializable
    data class Attachment(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("name")
        val name: String = "",
        @SerialName("sourceName")
        val sourceName: String = "",
        @SerialName("type")
        val type: String = "",
        @SerialName("messageId")
        val messageId: Int = -1,
        @SerialName("createdAt")
        val createdAt: Long = -1,
        @SerialName("message")
        val message: Message = Message(),
        @SerialName("size")
        val size: Long? = null
    )

    @Serializable
    data class Message(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("userId")
        val userId: Int = -1,
        @SerialName("createdAt")
        val createdAt: Long = -1,
        @SerialName("chatId")
        val chatId: Int = -1
    )
}
