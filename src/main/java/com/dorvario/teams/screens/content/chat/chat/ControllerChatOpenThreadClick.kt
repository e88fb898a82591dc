package com.dorvario.teams.screens.content.chat.chat

/**
 * Passes the thread id to the presenter; no range check is done here.
 */
internal class ControllerChatOpenThreadClick(
    private val presenter: TeamChatMessagePresenter
) : (Int) -> Unit {
    override fun invoke(threadId: Int) = presenter.onClickOpenThread(threadId)
}
