/*
 * Gives Moxy a new CustomerChatView$$State each time the presenter's view state is requested.
 */
package com.dorvario.customers.screens.content.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CustomerChatPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CustomerChatView$$State`()
}
