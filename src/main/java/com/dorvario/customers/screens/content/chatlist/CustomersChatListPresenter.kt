/*
 * Drives the customer chat list screen. On the first attach it passes itself to the helper's init
 * as the listener. The helper then answers through fillChatList and showSwipeRefresh, which pass
 * the lists and the spinner state to the view state through launchMain. User actions either ask
 * the helper to refresh or open the chat screen for the tapped entity.
 */
package com.dorvario.customers.screens.content.chatlist

import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.content.chat.CustomerChatFragment
import com.dorvario.customers.util.chat.helper.CustomersChatListHelper
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import javax.inject.Inject

class CustomersChatListPresenter @Inject constructor(
    private val customersChatListHelper: CustomersChatListHelper
) : BaseMvpLocalPresenter<CustomersChatListView>(),
    CustomersChatListHelper.Listener {

    /**
     * Runs only for the first view attach, so the helper is initialised once even if the view is
     * later recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchIO {
            customersChatListHelper.init(this@CustomersChatListPresenter)
        }
    }

    override fun fillChatList(chatLists: CustomersChatListHelper.CustomerChatLists) {
        launchMain { viewState.fillCustomersChatList(chatLists) }
    }

    fun onClickCustomerChat(chatEntity: CustomerChatEntity) {
        // The chat screen gets this presenter's scopeName along with the chosen entity.
        routerLaunch {
            it.navigateTo(
                CustomersScreens.CustomersChatScreen(
                    CustomerChatFragment.Args(
                        CustomerChatFragment.InitParams(chatEntity), scopeName
                    )
                )
            )
        }
    }

    fun refreshChatList() {
        launchIO {
            customersChatListHelper.refreshChatList()
        }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        launchMain { viewState.showSwipeRefresh(isShow) }
    }
}
