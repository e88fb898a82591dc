/*
 * Router callback that asks the presenter to hide its loading screen; the router argument it
 * receives goes unused.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.navigation.custom.router.CustomRouter

internal class TeamsChatListPresenterNotifCheckForOpenChatHideLoading(
    private val presenter: TeamsChatListPresenter
) : suspend (CustomRouter) -> Unit {

  override suspend operator fun invoke(router: CustomRouter) {
      presenter.hideLoadingScreen()
    }
}
