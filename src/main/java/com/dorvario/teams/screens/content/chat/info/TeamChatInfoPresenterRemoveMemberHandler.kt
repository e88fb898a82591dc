/*
 * Handles a finished member removal by hiding the loading screen; for the LEAVE action it also
 * navigates back through the router.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity

class TeamChatInfoPresenterRemoveMemberHandler(
    private val presenter: TeamChatInfoPresenter,
    private val type: TeamChatInfoPresenter.MemberManage
) {
    suspend operator fun invoke(entity: TeamMainChatEntity) = with(presenter) {
        routerLaunch { hideLoadingScreen() }
        // With REMOVE, the user stays on this screen.
        if (type == TeamChatInfoPresenter.MemberManage.LEAVE) {
            routerLaunch { it.backTo(null) }
        }
    }
}
