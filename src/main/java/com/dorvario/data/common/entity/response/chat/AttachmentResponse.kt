package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A file attached to a message; type is the media storage type string, createdAt a date string.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AttachmentResponse(
    val id: Int = -1,
    val name: String = "",
    val sourceName: String = "",
    val type: String = "",
    val messageId: Int = -1,
    val createdAt: String = ""
)
