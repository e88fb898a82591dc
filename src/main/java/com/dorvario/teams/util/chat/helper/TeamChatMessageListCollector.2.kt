package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import kotlinx.coroutines.flow.Flow

class TeamChatMessageListCollector(private val helper: TeamChatSubscribeHelper) {
    suspend operator fun invoke(flow: Flow<List<TeamChatMessageEntity>?>) {
        // Suspends until the flow completes; each call builds a fresh collector.
        flow.collect(TeamChatMessageListFlowCollector(helper))
    }
}
