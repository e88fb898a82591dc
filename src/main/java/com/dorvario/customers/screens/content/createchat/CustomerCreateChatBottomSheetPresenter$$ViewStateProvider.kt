/*
 * Supplies Moxy with a fresh CustomerCreateChatBottomSheetView$$State each time the presenter
 * needs its view state.
 */
package com.dorvario.customers.screens.content.createchat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CustomerCreateChatBottomSheetPresenter$$ViewStateProvider` :
		ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `CustomerCreateChatBottomSheetView$$State`()
	}
}
