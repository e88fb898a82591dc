/*
 * Returns a new ContactsMainListView$$State on each call as the presenter's view state.
 */
package com.dorvario.contacts.screens.content.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContactsMainListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsMainListView$$State`()
    }
}
