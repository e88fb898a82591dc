/*
 * Router action that shows the presenter's loading screen and does nothing else with the router.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.navigation.custom.router.CustomRouter

class TeamChatInfoPresenterRemoveMemberRouterAction(
    private val presenter: TeamChatInfoPresenter,
) {
    suspend operator fun invoke(router: CustomRouter) = with(presenter) {
        showLoadingScreen()
    }
}
