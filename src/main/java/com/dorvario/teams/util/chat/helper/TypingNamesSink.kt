/*
 * Passes each typing-names string from subscribeOnMemberTyping on to the listener.
 */
package com.dorvario.teams.util.chat.helper

import kotlinx.coroutines.flow.FlowCollector

internal class TypingNamesSink(
    private val helper: TeamChatSubscribeHelper,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // When the listener is null the update is skipped.
        helper.listener?.setTypingMemberNames(value)
    }
}
