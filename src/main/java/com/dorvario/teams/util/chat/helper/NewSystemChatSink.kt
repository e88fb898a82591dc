/*
 * Passes each system message from a flow collected into this sink on to the helper's listener.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NewSystemChatSink(
    private val helper: TeamChatSubscribeHelper,
) : FlowCollector<TeamChatSystemMessageEntity> {
    override suspend fun emit(value: TeamChatSystemMessageEntity) {
        // When the listener is null the message is dropped without error.
        helper.listener?.onNewSystemMessage(value)
    }
}
