package com.dorvario.customers.util.tablayout

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.customers.R
import com.dorvario.navigation.extension.visible
import com.google.android.material.tabs.TabLayout

/**
 * Gives each tab of the customers screen (Open, New, Closed, in the pager's order) a view with its
 * title and an unread counter, hidden while the count is 0.
 */
class TabLayoutHandler {

    private val counterViewList = mutableListOf<AppCompatTextView>()
    private var unreadCountChats: TabLayoutHandlerListener.UnreadCountChats? = null

    /**
     * Call after setupWithViewPager, which creates the tabs without titles.
     */
    fun fill(tabLayout: TabLayout) {
        counterViewList.clear()
        listOf(
            R.string.customers_main_screen_tab_open,
            R.string.customers_main_screen_tab_new,
            R.string.customers_main_screen_tab_closed
        ).forEachIndexed { index, titleRes ->
            val tab = tabLayout.getTabAt(index) ?: return@forEachIndexed
            val tabView = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.item_customers_tab, tabLayout, false)
            tabView.findViewById<AppCompatTextView>(R.id.tab_title_tv).setText(titleRes)
            val counterTv = tabView.findViewById<AppCompatTextView>(R.id.tab_counter_tv)
            counterTv.visible(null)
            tab.customView = tabView
            counterViewList.add(counterTv)
        }
        // Counts that came before the tabs existed are shown now.
        unreadCountChats?.let { setCounter(it) }
    }

    fun setCounter(unreadCountChats: TabLayoutHandlerListener.UnreadCountChats) {
        this.unreadCountChats = unreadCountChats
        listOf(
            unreadCountChats.openChatCount,
            unreadCountChats.newChatCount,
            unreadCountChats.closedChatCount
        ).forEachIndexed { index, count ->
            counterViewList.getOrNull(index)?.apply {
                text = count.toString()
                visible(if (count > 0) true else null)
            }
        }
    }
}
