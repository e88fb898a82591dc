/*
 * Gives Moxy a fresh `CallSettingsView$$State` each time it builds view state for this presenter.
 */
package com.dorvario.calls.screens.content.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CallSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CallSettingsView$$State`()
    }
}
