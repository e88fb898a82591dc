package com.dorvario.teams.util.chat.helper

import kotlinx.coroutines.flow.Flow

/**
 * 타이핑 멤버들의 이름을 수집
 * @param helper TeamChatSubscribeHelper 객체
 */
internal suspend fun Flow<String>.collectTypingNames(
    helper: TeamChatSubscribeHelper,
) {
    // Terminal collect: suspends until the flow completes or the calling coroutine is cancelled.
    this.collect(TypingNamesSink(helper))
}
