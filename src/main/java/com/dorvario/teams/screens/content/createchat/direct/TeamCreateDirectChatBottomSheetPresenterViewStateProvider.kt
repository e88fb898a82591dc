/*
 * Gives Moxy the view-state object for this presenter and returns a new instance on every
 * getViewState call.
 */
package com.dorvario.teams.screens.content.createchat.direct

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TeamCreateDirectChatBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamCreateDirectChatBottomSheetView$$State`()
    }
}
