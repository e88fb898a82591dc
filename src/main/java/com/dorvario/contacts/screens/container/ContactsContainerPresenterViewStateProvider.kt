/*
 * Gives Moxy a new ContactsContainerView$$State each time this presenter needs a view state.
 */
package com.dorvario.contacts.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ContactsContainerPresenter$$ViewStateProvider`() : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsContainerView$$State`()
    }
}
