/*
 * Supplies the CallSipView$$State instance that acts as this presenter's viewState.
 */
package com.dorvario.calls.screens.content.call

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CallSipPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `CallSipView$$State`()
  }
}
