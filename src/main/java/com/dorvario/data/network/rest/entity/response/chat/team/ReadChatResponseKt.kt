/*
 * Converts a ReadChatResponse into a ReadChatEntity, taking chatId from the caller because the
 * response carries only ok.
 */
@file:JvmName("ReadChatResponseKt")

package com.dorvario.data.network.rest.entity.response.chat.team

import com.dorvario.domain.entity.chat.team.ReadChatEntity

fun ReadChatResponse.toEntity(chatId: Int): ReadChatEntity {
    return ReadChatEntity(
        chatId = chatId,
        ok = this.ok
    )
}
