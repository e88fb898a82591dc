/*
 * Provides Moxy with the view state class, LoginView$$State, that the login presenter uses to send
 * commands to its view.
 */
package com.dorvario.login.mvp.screens.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call, never a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginView$$State`()
    }
}
