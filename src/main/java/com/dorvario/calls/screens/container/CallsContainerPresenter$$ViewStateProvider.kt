package com.dorvario.calls.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `CallsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CallsContainerView$$State`()
    }
}
