package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu

/**
 * Passes the chosen menu and the message id unchanged to the presenter.
 */
internal class ControllerChatStateActionMenuClick(
    private val presenter: TeamChatMessagePresenter
) : (TeamActionMenu, Int) -> Unit {
    override fun invoke(menu: TeamActionMenu, messageId: Int) {
        presenter.onClickStateActionMenu(menu, messageId)
    }
}
