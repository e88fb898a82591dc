package com.dorvario.customers.util.tablayout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow

/**
 * One instance per MainCustomersFragment scope (bound as a singleton there). The three chat list
 * helpers, one per tab, report the unread counts here, and MainCustomersPresenter collects them
 * for the tab badges. The latest value is kept, so a collector that starts late still gets it.
 */
class TabLayoutHandlerListener {

    private val unreadCountChatsFlow = MutableStateFlow<UnreadCountChats?>(null)

    val unreadCountChats: Flow<UnreadCountChats> = unreadCountChatsFlow.filterNotNull()

    fun setUnreadCountChats(unreadCountChats: UnreadCountChats) {
        unreadCountChatsFlow.value = unreadCountChats
    }

    /**
     * Number of chats with unread messages on each tab.
     */
    data class UnreadCountChats(
        val openChatCount: Int,
        val newChatCount: Int,
        val closedChatCount: Int
    )
}
