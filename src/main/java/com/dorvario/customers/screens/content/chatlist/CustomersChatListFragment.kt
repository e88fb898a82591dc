/*
 * Shows one tab of customer chats in an Epoxy list, where the tab (open, new or closed) comes from
 * Args.openState. The presenter comes from the Toothpick scope through Moxy, and taps on list
 * items go to it. A skeleton placeholder covers the list until fillCustomersChatList runs. That
 * call picks the matching list, sets the empty-state text and visibility, stops the refresh
 * spinner and shows the real rows. Pull-to-refresh asks the presenter to reload.
 */
package com.dorvario.customers.screens.content.chatlist

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.faltenreich.skeletonlayout.Skeleton
import com.dorvario.customers.R
import com.dorvario.customers.adapters.chatlist.CustomerChatListController
import com.dorvario.customers.util.chat.helper.CustomersChatListHelper
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.navigation.extension.visible
import com.dorvario.skeleton.applyEpoxySkeleton
import kotlinx.android.synthetic.main.fragment_chat_customers_list.*
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class CustomersChatListFragment: BaseMvpLocalFragment<CustomersChatListView, CustomersChatListFragment.Args>(), CustomersChatListView  {

    override val layoutRes = R.layout.fragment_chat_customers_list

    override val presenter by moxyPresenter { scope.getInstance(CustomersChatListPresenter::class.java) }

    /**
     * Binds a presenter taken from the scope into the module used before injection, so
     * CustomersChatListPresenter resolves to that instance there.
     */
    override fun getBeforeInjectScopeModule(): Module = super.getBeforeInjectScopeModule().apply {
        val instance = scope.getInstance(CustomersChatListPresenter::class.java)
        bind(CustomersChatListPresenter::class.java).toInstance(instance)
    }

    /**
     * Lazy, so it is built on first use. Each row click is forwarded by method reference to
     * onClickCustomerChat.
     */
    private val controller by lazy {
        CustomerChatListController(presenter::onClickCustomerChat)
    }

    /**
     * Null until onViewCreated runs setupSkeleton, which is why fillCustomersChatList uses a
     * null-safe call.
     */
    private var skeleton: Skeleton? = null

    companion object {
        fun newInstance(): CustomersChatListFragment = CustomersChatListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEpoxy()

        setupSkeleton()

        swipe_refresh.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.blue_light, null))
    }

    private fun setupEpoxy() {
        epoxy_chat_customers_list.setController(controller)
    }

    override fun setListeners() {
        swipe_refresh.setOnRefreshListener { presenter.refreshChatList() }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        swipe_refresh.setRefreshing(isShow)
    }

    private fun setupSkeleton() {
        // Shows 10 placeholder rows built from the skeleton item layout straight away. They stay
        // until showOriginal is called.
        skeleton = epoxy_chat_customers_list.applyEpoxySkeleton(
            R.layout.skeleton_item_chat_customers_list,
            controller,
            10
        ).apply {
            maskCornerRadius = 100f
            showSkeleton()
        }
    }

    override fun fillCustomersChatList(chatLists: CustomersChatListHelper.CustomerChatLists) {
        // For example, with openState NEW the empty text becomes the new-chat message and
        // newChatList is displayed.
        val filledList = when (args.openState) {
            OpenState.OPEN -> {
                no_chat_title_tv.setText(R.string.customers_chat_list_empty_open_chat_list)
                chatLists.openChatList
            }
            OpenState.NEW -> {
                no_chat_title_tv.setText(R.string.customers_chat_list_empty_new_chat_list)
                chatLists.newChatList
            }
            OpenState.CLOSED -> {
                no_chat_title_tv.setText(R.string.customers_chat_list_empty_close_chat_list)
                chatLists.closedChatList
            }
        }

        // The empty-state container is visible only when the selected list has no items.
        show_empty_chat_list_container.visible(filledList.isEmpty())
        controller.setData(filledList)
        // Every fill ends both loading indicators, whether it came from the first load or from a
        // swipe refresh.
        showSwipeRefresh(false)
        skeleton?.showOriginal()
    }

    /**
     * openState chooses which of the three lists this fragment displays and which empty-state text
     * it uses.
     */
    data class Args(
        val openState: OpenState,
        override val parentScope: String
    ): BaseArgs

    enum class OpenState {
        OPEN, NEW, CLOSED
    }

}
