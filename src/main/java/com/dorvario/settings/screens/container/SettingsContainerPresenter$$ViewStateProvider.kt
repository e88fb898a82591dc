package com.dorvario.settings.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by name, so the generated naming is kept.
open class `SettingsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state object that buffers commands for the views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsContainerView$$State`()
    }
}
