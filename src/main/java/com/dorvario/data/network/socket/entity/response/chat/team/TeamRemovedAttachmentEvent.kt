/*
 * Socket payload for a removed team attachment; any key missing from the JSON keeps its -1 or
 * empty-string default.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamRemovedAttachmentEvent(
    val attachmentId: Int = -1,
    val attachmentType: String = "",
    val chatId: Int = -1,
    val messageId: Int = -1
)
