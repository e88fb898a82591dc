/*
 * Gives Moxy a new SettingsEditProfileView$$State each time a view state is requested for this
 * presenter.
 */
package com.dorvario.settings.screens.content.editprofile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SettingsEditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsEditProfileView$$State`()
    }
}
