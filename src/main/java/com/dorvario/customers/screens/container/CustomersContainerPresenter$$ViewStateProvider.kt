package com.dorvario.customers.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name, so the generated name is kept
class `CustomersContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CustomersContainerView$$State`()
}
