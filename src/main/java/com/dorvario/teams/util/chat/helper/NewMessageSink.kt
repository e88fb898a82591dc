/*
 * Passes each message that collectNewMessages collects on to the helper's listener.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NewMessageSink(
    private val helper: TeamChatSubscribeHelper,
) : FlowCollector<ChatMessageEntity> {
    override suspend fun emit(value: ChatMessageEntity) {
        // When the listener is null the message is dropped and collection goes on.
        helper.listener?.onNewMessage(value)
    }
}
