package com.dorvario.customers.screens.content.main

import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MainCustomersView : BaseMvpLocalFragmentView {

    /**
     * Only the latest counts are kept and replayed to a re-attached view.
     */
    @AddToEndSingle
    fun setUnreadCountChat(unreadCountChats: TabLayoutHandlerListener.UnreadCountChats)
}
