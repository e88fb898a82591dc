package com.dorvario.calls.screens.content.recent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this class by name, so the name must stay as it is.
open class `RecentCallListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on each call, so presenters never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecentCallListView$$State`()
    }
}
