/*
 * Supplies Moxy with a new MainView$$State, which holds MainPresenter's view commands and replays
 * them to a view that attaches again.
 */
package com.dorvario.ucaas.mvp.main.activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new state object for the presenter's view.
 */
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
