/*
 * Moxy view-state provider that returns a new TeamChatInfoView$$State each time the presenter's
 * view state is requested.
 */
package com.dorvario.teams.screens.content.chat.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamChatInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TeamChatInfoView$$State`()
}
