/*
 * Supplies Moxy with the view state for TeamChatMessagePresenter, building a new
 * TeamChatMessageView$$State on each call.
 */
package com.dorvario.teams.screens.content.chat.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamChatMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamChatMessageView$$State`()
    }
}
