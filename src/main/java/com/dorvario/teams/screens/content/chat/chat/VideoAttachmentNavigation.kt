/*
 * Adds the video viewer screen, forwarding the given init params with the presenter's scope name,
 * the same way the image viewer is opened.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.view.video.ViewVideoFragment

internal suspend fun CustomRouter.navigateToVideoAttachment(initParams: ViewVideoFragment.InitParams, presenter: TeamChatMessagePresenter) {
    add(TeamsScreens.ViewVideoScreen(
        ViewVideoFragment.Args(initParams,presenter.scopeName)
    ))
}
