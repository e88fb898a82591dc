/*
 * Gives Moxy a new TeamStreamJoinSettingView$$State each time it asks for this presenter's view
 * state.
 */
package com.dorvario.teams.screens.content.chat.stream.permission

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TeamStreamJoinSettingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamStreamJoinSettingView$$State`()
    }
}
