/*
 * Opens the thread message screen for a thread id, wrapped as an OpenThread init param and tagged
 * with the presenter's scope name.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.thread.chat.TeamThreadMessageFragment
import com.dorvario.teams.util.params.TeamChatInitParams

internal suspend fun CustomRouter.navigateToOpenThread(threadId: Int, presenter: TeamChatMessagePresenter) {
    // Wraps the id in the OpenThread variant that the screen's Args expect.
    val openThreadInitParams = TeamChatInitParams.OpenThread(threadId)
    navigateTo(
        TeamsScreens.TeamThreadMessageScreen(
            TeamThreadMessageFragment.Args(
                openThreadInitParams,
                presenter.scopeName
            )
        )
    )
}
