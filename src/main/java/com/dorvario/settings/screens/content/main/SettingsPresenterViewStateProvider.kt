/*
 * Gives Moxy a new SettingsView$$State each time a view state for SettingsPresenter is requested.
 */
package com.dorvario.settings.screens.content.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `SettingsView$$State`()
}
