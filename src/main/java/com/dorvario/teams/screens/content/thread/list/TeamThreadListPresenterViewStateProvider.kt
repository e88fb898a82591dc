/*
 * Supplies the view state for TeamThreadListPresenter, creating a new TeamThreadListView$$State on
 * each request.
 */
package com.dorvario.teams.screens.content.thread.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamThreadListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamThreadListView$$State`()
    }
}
