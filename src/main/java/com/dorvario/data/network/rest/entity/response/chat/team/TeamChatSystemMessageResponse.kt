/*
 * Team chat system message that Moshi or kotlinx.serialization can decode; missing fields default
 * to -1 or empty strings.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class TeamChatSystemMessageResponse(
    val id: Int = -1,
    val chatId: Int = -1,
    val text: String = "",
    val type: String = "",
    val createdAt: Long = -1L
)
