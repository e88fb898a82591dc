package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity

import kotlinx.coroutines.flow.Flow

/** 신규 시스템 채팅 플로우를 수집 */
internal suspend inline fun TeamChatSubscribeHelper.collectNewSystemChat(flow: Flow<TeamChatSystemMessageEntity>) =
    flow.collect(NewSystemChatSink(this))
