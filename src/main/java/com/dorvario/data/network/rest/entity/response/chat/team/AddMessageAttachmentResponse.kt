/*
 * Serializable data class for an attachment response body; every property has a default, so absent
 * keys decode to empty strings or zero.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import kotlinx.serialization.Serializable

@Serializable
public data class AddMessageAttachmentResponse(
    val filename: String = "",
    val sourceName: String = "",
    val id: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val name: String = "",
    val type: String = "",
    val messageId: Int = 0,
)
