/*
 * Supplies Moxy with a new BottomNavigationView$$State each time, which becomes the presenter's
 * viewState.
 */
package com.dorvario.main.screens.bottomnavigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BottomNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BottomNavigationView$$State`()
}
