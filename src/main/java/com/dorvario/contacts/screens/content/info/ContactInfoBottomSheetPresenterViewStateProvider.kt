/*
 * Gives Moxy a fresh view state object for this presenter, which buffers view commands between
 * attachments.
 */
package com.dorvario.contacts.screens.content.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContactInfoBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactInfoBottomSheetView$$State`()
    }
}
