/*
 * Applies team chat UPDATE events to the presenter. It replaces the stored chat with the event's
 * chat and then refreshes the title, members counter, member list and profile info.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.chat.team.TeamChatEventEntity
import com.dorvario.domain.type.chat.TeamChatEventTypeEnum

import kotlinx.coroutines.flow.FlowCollector

class TeamChatUpdateCollector(
    private val presenter: TeamChatInfoPresenter
) : FlowCollector<TeamChatEventEntity> {
    override suspend fun emit(value: TeamChatEventEntity) {
        // All event types other than UPDATE are dropped here.
        if (value.event != TeamChatEventTypeEnum.UPDATE) return

        val chatId = value.chat.id

        // Updates for other chats are ignored.
        if (chatId == presenter.chat?.id) {
            // The chat is stored before the refresh calls, so they run after the replacement.
            presenter.chat = value.chat

            presenter.setTitle()
            presenter.setMembersCounter()
            presenter.fillMemberList()
            presenter.setProfileInfo()
        }
    }
}
