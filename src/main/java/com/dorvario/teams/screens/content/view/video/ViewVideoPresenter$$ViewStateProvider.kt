/*
 * Gives Moxy a fresh `ViewVideoView$$State` to queue and forward commands for ViewVideoPresenter's
 * views.
 */
package com.dorvario.teams.screens.content.view.video

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ViewVideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ViewVideoView$$State`()
    }
}
