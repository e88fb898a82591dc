/*
 * Supplies Moxy with a new chat options view state object on every getViewState call.
 */
package com.dorvario.teams.screens.content.main.chatoptions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamChatOptionsBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TeamChatOptionsBottomSheetView$$State`()
}
