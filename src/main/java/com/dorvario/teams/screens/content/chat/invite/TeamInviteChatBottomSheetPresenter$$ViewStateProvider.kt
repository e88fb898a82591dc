/*
 * Supplies the Moxy view state used by TeamInviteChatBottomSheetPresenter, creating a fresh
 * TeamInviteChatBottomSheetView state holder on each request.
 */
package com.dorvario.teams.screens.content.chat.invite

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamInviteChatBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamInviteChatBottomSheetView$$State`()
    }

}
