/*
 * Call history view contract; its fill command is kept and replayed when a view reattaches.
 */
package com.dorvario.calls.screens.content.history

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

import moxy.viewstate.strategy.alias.AddToEndSingle

interface CallHistoryView : BaseMvpLocalFragmentView {

    @AddToEndSingle
    fun fillCallHistoryList()

}
