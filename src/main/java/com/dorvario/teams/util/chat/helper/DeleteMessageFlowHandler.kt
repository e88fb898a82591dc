/*
 * Collects a flow of deleted messages into a fresh DeleteMessageCollector on every call,
 * suspending until the flow ends or throws.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.Flow

class DeleteMessageFlowHandler (
    private val helper: TeamChatSubscribeHelper,
) : SuspendOperation<Flow<ChatMessageEntity>> {
    override suspend fun invoke(flow: Flow<ChatMessageEntity>) {
        flow.collect(DeleteMessageCollector(helper))
    }

}
