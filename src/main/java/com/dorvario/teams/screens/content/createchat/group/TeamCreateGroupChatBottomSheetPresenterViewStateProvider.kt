/*
 * Supplies the group chat bottom sheet presenter's Moxy view state, creating a new state object on
 * each call.
 */
package com.dorvario.teams.screens.content.createchat.group

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamCreateGroupChatBottomSheetPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamCreateGroupChatBottomSheetView$$State`()
    }

}
