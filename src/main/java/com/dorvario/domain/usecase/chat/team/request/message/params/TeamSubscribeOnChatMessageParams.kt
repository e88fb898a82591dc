/*
 * Identifies a message to subscribe to; only messageId is required, chatId defaults to null.
 */
package com.dorvario.domain.usecase.chat.team.request.message.params

data class TeamSubscribeOnChatMessageParams(
    val chatId: Int? = null,
    val messageId: Int,
)
