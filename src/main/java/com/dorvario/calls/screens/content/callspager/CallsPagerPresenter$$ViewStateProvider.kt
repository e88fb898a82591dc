/*
 * Gives Moxy the view state that CallsPagerPresenter sends its view commands through.
 */
package com.dorvario.calls.screens.content.callspager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CallsPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CallsPagerView$$State`()
}
