/*
 * Collects a flow of deleted-message batches into a DeleteMessageListCollector, so the listener
 * sees each entry as a separate deletion; it suspends until the flow ends.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.Flow

class DeleteMessageListFlowHandler (
    private val helper: TeamChatSubscribeHelper,
) : SuspendOperation<Flow<List<ChatMessageEntity>>> {
    override suspend fun invoke(flow: Flow<List<ChatMessageEntity>>) {
        flow.collect(DeleteMessageListCollector(helper))
    }

}
