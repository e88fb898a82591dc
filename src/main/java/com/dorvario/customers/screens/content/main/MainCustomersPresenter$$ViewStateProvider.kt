package com.dorvario.customers.screens.content.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name: presenter class name + "$$ViewStateProvider"
class `MainCustomersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainCustomersView$$State`()
}
