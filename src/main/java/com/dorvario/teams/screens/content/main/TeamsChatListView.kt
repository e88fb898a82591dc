/*
 * Moxy view contract through which the chat-list presenter pushes chat data and swipe-refresh
 * state.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import com.dorvario.teams.util.chat.helper.TeamChatListHelper
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TeamsChatListView : BaseMvpLocalFragmentView {

    fun fillChatList(teamChatListsData: TeamChatListHelper.TeamChatsListData)

    /**
     * AddToEndSingle keeps only the latest call, so a re-attached view sees the last refresh
     * state.
     */
    @AddToEndSingle
    fun showSwipeRefresh(isShow: Boolean)
}
