/*
 * Both commands use AddToEndSingle, so after recreation a view gets only the latest spinner state
 * and the latest chat lists.
 */
package com.dorvario.customers.screens.content.chatlist

import com.dorvario.customers.util.chat.helper.CustomersChatListHelper
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CustomersChatListView : BaseMvpLocalFragmentView {

    @AddToEndSingle
    fun showSwipeRefresh(isShow: Boolean)

    @AddToEndSingle
    fun fillCustomersChatList(chatLists: CustomersChatListHelper.CustomerChatLists)

}
