/*
 * Starts the presenter's message list load; it can only be called from a coroutine.
 */
package com.dorvario.teams.screens.content.chat.chat

internal class SetupEpoxyMessageLoader(
    private val fragment: TeamChatMessageFragment
) {
    suspend operator fun invoke() = fragment.presenter.loadMessageList()
}
