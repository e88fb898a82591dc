package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * 새로운 메시지를 수집
 * @param helper TeamChatSubscribeHelper 객체
 */
internal suspend fun Flow<ChatMessageEntity>.collectNewMessages(
    helper: TeamChatSubscribeHelper,
) {
    // Suspends the caller until the message flow completes or is cancelled.
    this.collect(NewMessageSink(helper))
}
