/*
 * Gives Moxy a new TeamThreadMessageView state object whenever it requests this presenter's view
 * state.
 */
package com.dorvario.teams.screens.content.thread.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamThreadMessagePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamThreadMessageView$$State`()
    }
}
