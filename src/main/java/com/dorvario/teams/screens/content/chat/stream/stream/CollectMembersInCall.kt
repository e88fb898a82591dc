package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * Nothing reaches the view until every source has emitted once, including a non-null chat. The
 * second combine puts the members in the order of the member stream list, which is the order of
 * the surfaces, each time either changes.
 */
internal suspend fun TeamStreamBottomSheetPresenter.collectMembersInCall(memberParamsFlow: Flow<List<TeamStreamMemberParamsEventEntity>>) =
    combine(
        memberParamsFlow, chatFlow.filterNotNull(), memberSpeakListFlow
    ) { membersParams: List<TeamStreamMemberParamsEventEntity>, chat, memberSpeakList: List<String> ->

        MembersInCallMapper(this)(membersParams, chat, memberSpeakList)
    }.combine(memberStreamListFlow) { membersInCall, memberStreamList -> MembersInCallFilter()(membersInCall, memberStreamList) }
        .collect { state -> launchMain { viewState.setMemberParamsList(state) } }

internal suspend fun logMembersInCallError(e: Exception) = Timber.e(e)
