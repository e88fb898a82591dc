/*
 * Models a new-attachment event for a chat. Every field has a default: -1 for ids, empty strings
 * for text, and an all-default Attachment, so absent JSON keys still parse.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamNewAttachmentEvent(
    val chatId: Int = -1,
    val attachment: Attachment = Attachment(),
) {
    @JsonClass(generateAdapter = true)
    data class Attachment(
        val id: Int = -1,
        val name: String = "",
        val sourceName: String = "",
        val type: String = "",
        val messageId: Int = -1,
        val createdAt: String = "",
    )
}
