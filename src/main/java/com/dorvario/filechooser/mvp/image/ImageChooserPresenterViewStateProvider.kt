/*
 * Supplies the Moxy view-state object that records and replays ImageChooserView commands.
 */
package com.dorvario.filechooser.mvp.image

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ImageChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ImageChooserView$$State`()
}
