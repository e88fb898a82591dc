package com.dorvario.customers.screens.content.chatlist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by name: presenter class name + "$$ViewStateProvider"
class `CustomersChatListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state holder is built on every call, so no command queue is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CustomersChatListView$$State`()
}
