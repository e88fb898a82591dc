/*
 * Suspends while collecting the helper's chat flow, handing each chat entity back to the helper.
 */
package com.dorvario.teams.util.chat.helper

import kotlinx.coroutines.flow.filterNotNull

/**
 * Подписки на изменения чата
 */
suspend fun subscribeOnChangeChat(
    helper: TeamChatMessageHelper
) {
    // Null emissions are dropped before reaching the collector.
    helper
        .chatFlow
        .filterNotNull()
        .collect(SubscribeOnChangeChatCollector(helper))
}
