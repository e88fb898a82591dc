/*
 * Presenter for call history; on the first view attach it asks the view to fill its list.
 */
package com.dorvario.calls.screens.content.history

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter

import javax.inject.Inject

class CallHistoryPresenter @Inject constructor() : BaseMvpLocalPresenter<CallHistoryView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.fillCallHistoryList()
    }

    fun onClickCallHistory() {}
}
