/*
 * Serializable body of a read-chat reply; a missing ok field decodes as false.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import kotlinx.serialization.Serializable

@Serializable
data class ReadChatResponse(
    val ok: Boolean = false
)
