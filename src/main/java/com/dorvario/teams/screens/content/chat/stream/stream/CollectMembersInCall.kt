package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * Nothing reaches the view until every source has emitted once, including a non-null chat. The
 * second combine re-emits the ordered list each time the member stream list changes, and ignores
 * that list's value.
 */
private suspend fun TeamStreamBottomSheetPresenter.collectMembersInCall(memberParamsFlow: Flow<List<TeamStreamMemberParamsEventEntity>>) =
    combine(
        memberParamsFlow, chatFlow.filterNotNull(), memberSpeakListFlow
    ) { membersParams: List<TeamStreamMemberParamsEventEntity>, chat, memberSpeakListWithTimestamp: List<Pair<String, Long>>? ->

        chat?.persons.orEmpty().membersInCallOrderedByLastSpeaking(membersParams, memberSpeakListWithTimestamp)
    }.combine(memberStreamListFlow) { membersInCall, _ -> membersInCall }
        .collect { state -> launchMain { viewState.setMemberParamsList(state) } }

private suspend fun logMembersInCallError(e: Exception) = Timber.e(e)
