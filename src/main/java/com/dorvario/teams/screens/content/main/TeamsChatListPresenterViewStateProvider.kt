/*
 * Gives Moxy the view state for TeamsChatListPresenter; each call to getViewState creates a new
 * TeamsChatListView$$State.
 */
package com.dorvario.teams.screens.content.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamsChatListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamsChatListView$$State`()
    }
}
