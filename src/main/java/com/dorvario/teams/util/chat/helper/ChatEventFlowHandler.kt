/*
 * Collects a whole chat event flow into a new ChatEventCollector, suspending the caller until the
 * flow completes or throws.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.TeamChatEventEntity
import kotlinx.coroutines.flow.Flow

class ChatEventFlowHandler(
    private val helper: TeamChatSubscribeHelper,
) : SuspendOperation<Flow<TeamChatEventEntity>> {
    override suspend fun invoke(flow: Flow<TeamChatEventEntity>) {
        flow.collect(ChatEventCollector(helper))

    }

}
