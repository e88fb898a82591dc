package com.dorvario.teams.screens.content.chat.stream.stream

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider and its view state by their generated class names
class `TeamStreamBottomSheetPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new view state on every call; Moxy uses it to replay view commands.
        return `TeamStreamBottomSheetView$$State`()
    }
}
