/*
 * Gives Moxy a new MainContainerView$$State each time it asks for this presenter's view state.
 */
package com.dorvario.main.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainContainerView$$State`()
    }
}
