/*
 * Socket payload for a customer chat status change, parsed by Moshi. Missing JSON fields fall back
 * to the declared defaults.
 */
package com.dorvario.data.network.socket.entity.response.chat.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSetChatStatusEvent(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "assignedUserId") val assignedUserId: Int? = null,
    @Json(name = "status") val status: String = "",
)
