package com.dorvario.teams.screens.content.incomingcall

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `TeamIncomingCallPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state, so no command queue is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `TeamIncomingCallBottomSheetView$$State`()
}
