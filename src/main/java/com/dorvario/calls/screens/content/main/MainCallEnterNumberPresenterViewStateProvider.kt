package com.dorvario.calls.screens.content.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `MainCallEnterNumberPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call, never a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainCallEnterNumberView$$State`()
}
