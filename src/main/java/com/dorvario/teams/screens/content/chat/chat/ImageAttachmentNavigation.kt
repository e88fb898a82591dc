/*
 * Adds the image viewer screen, forwarding the given init params unchanged together with the
 * presenter's scope name.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.view.image.ViewImageFragment

internal suspend fun CustomRouter.navigateToImageAttachment(initParams: ViewImageFragment.InitParams, presenter: TeamChatMessagePresenter) {
    // Uses add rather than navigateTo.
    add(
        TeamsScreens.ViewImageScreen(
            ViewImageFragment.Args(
                initParams,
                presenter.scopeName
            )
        )
    )
}
