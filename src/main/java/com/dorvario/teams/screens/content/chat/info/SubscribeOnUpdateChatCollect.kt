/*
 * Collects a flow of team chat events and hands each one to a TeamChatUpdateCollector bound to the
 * presenter, suspending until the flow ends.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.chat.team.TeamChatEventEntity

import kotlinx.coroutines.flow.Flow

suspend fun subscribeOnUpdateChatCollect(
    presenter: TeamChatInfoPresenter,
    value: Flow<TeamChatEventEntity>
) {
    value.collect(
        TeamChatUpdateCollector(
            presenter = presenter
        )
    )
}
