/*
 * Forwards each deleted message from a flow to the helper's current listener, and drops the
 * message when no listener is set.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<ChatMessageEntity> {

    override suspend fun emit(value: ChatMessageEntity) {
        helper.listener?.onDeleteMessage(value)
    }
}
