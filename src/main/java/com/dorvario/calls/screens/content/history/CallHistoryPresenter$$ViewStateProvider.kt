/*
 * Gives Moxy the view state through which CallHistoryPresenter's commands reach CallHistoryView.
 */
package com.dorvario.calls.screens.content.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CallHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CallHistoryView$$State`()
}
