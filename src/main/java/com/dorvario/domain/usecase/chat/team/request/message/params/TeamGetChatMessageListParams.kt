/*
 * Query for one chat's message list; lastMessageId is optional and limit defaults to LIMIT, 20.
 */
package com.dorvario.domain.usecase.chat.team.request.message.params

data class TeamGetChatMessageListParams(
    val chatId: Int,
    val lastMessageId: Int? = null,
    val limit: Int = LIMIT,
) {
    companion object {
        const val LIMIT = 20
    }
}
