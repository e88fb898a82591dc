/*
 * Supplies the presenter's view state by creating a new instance of the view's State class on each
 * getViewState call.
 */
package com.dorvario.teams.screens.content.chat.stream.invite

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamInviteToGroupStreamBottomSheetPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamInviteToGroupStreamBottomSheetView$$State`()
    }
}
