/*
 * Supplies Moxy with a newly constructed ContactCreateView$$State each time getViewState is called
 * for ContactCreatePresenter.
 */
package com.dorvario.contacts.screens.content.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContactCreatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `ContactCreateView$$State`()

}
