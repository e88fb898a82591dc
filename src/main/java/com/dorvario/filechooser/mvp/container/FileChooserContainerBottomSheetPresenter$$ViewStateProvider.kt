/*
 * Tells Moxy which view state backs the file chooser container presenter; each getViewState call
 * builds a new one.
 */
package com.dorvario.filechooser.mvp.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name: presenter class name + "$$ViewStateProvider"
class `FileChooserContainerBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FileChooserContainerBottomSheetView$$State`()
}
