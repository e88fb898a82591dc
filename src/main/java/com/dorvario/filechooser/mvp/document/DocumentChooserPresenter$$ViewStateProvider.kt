/*
 * Gives Moxy the view state for DocumentChooserPresenter: a new DocumentChooserView$$State on each
 * call.
 */
package com.dorvario.filechooser.mvp.document

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocumentChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentChooserView$$State`()
    }
}
