package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum

class TeamChatInfoPresenterChatLoadHandler(
    private val presenter: TeamChatInfoPresenter
) {
    suspend operator fun invoke(entity: ChatEntity) = with(presenter) {
        // Assigned first so that the view setup below reads this chat.
        chat = entity
        launchMain {
            // Falls back to UNKNOWN when no group type is available.
            viewState.settingScreen(chat?.teamGroupType ?: TeamChatTypeEnum.UNKNOWN)
        }
        setTitle()
        setMembersCounter()
        fillMemberList()
        setProfileInfo()
    }
}
