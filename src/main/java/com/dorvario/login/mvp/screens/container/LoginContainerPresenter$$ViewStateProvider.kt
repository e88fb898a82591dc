/*
 * Gives Moxy a new LoginContainerView$$State on every request for the container presenter's view
 * state.
 */
package com.dorvario.login.mvp.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `LoginContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginContainerView$$State`()
    }
}
