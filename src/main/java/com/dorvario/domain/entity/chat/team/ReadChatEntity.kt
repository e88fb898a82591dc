/*
 * Pairs a chat id with a boolean ok flag.
 */
package com.dorvario.domain.entity.chat.team

data class ReadChatEntity(
    val chatId: Int,
    val ok: Boolean
)
