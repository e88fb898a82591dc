/*
 * Router callback that asks the presenter to show its loading screen; the router argument it
 * receives goes unused.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.navigation.custom.router.CustomRouter

internal class TeamsChatListPresenterNotifCheckForOpenChatShowLoading(
    private val presenter: TeamsChatListPresenter
) : suspend (CustomRouter) -> Unit {

  override suspend operator fun invoke(router: CustomRouter) {
      presenter.showLoadingScreen()
    }
}
