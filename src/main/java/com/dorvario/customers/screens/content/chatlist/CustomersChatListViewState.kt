/*
 * Records each call to the chat list view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later is brought up to date by replaying the queue. Each method
 * follows the same order. beforeApply puts the command in the queue according to its strategy, the
 * method returns early if no view is attached, and otherwise every view gets the call. Then
 * afterApply lets the strategy drop commands that need not be replayed. The snackbar commands run
 * once, while the list and spinner commands keep only their latest value.
 */
package com.dorvario.customers.screens.content.chatlist

import androidx.annotation.StringRes
import com.dorvario.customers.util.chat.helper.CustomersChatListHelper
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CustomersChatListView$$State` : MvpViewState<CustomersChatListView>(),
    CustomersChatListView {

    override fun fillCustomersChatList(chatLists: CustomersChatListHelper.CustomerChatLists) {
        val useViewCommands = viewCommands
        val viewCommand = FillCustomersChatListCommand(chatLists)
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost and is replayed when a view attaches.
        useViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fillCustomersChatList(chatLists)
        }

        useViewCommands.afterApply(viewCommand)
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        val useViewCommands = viewCommands
        val viewCommand = ShowSwipeRefreshCommand(isShow)
        useViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSwipeRefresh(isShow)
        }

        useViewCommands.afterApply(viewCommand)
    }

    override fun showSnackbar(
        @StringRes messageRes: Int,
        duration: ShowSnackbarDuration
    ) {
        val useViewCommands = viewCommands
        val viewCommand = ShowSnackbarCommand(messageRes, duration)
        useViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageRes, duration)
        }

        // A one-execution snackbar is removed from the queue here, so it is shown once and not
        // again after the view is recreated.
        useViewCommands.afterApply(viewCommand)
    }

    override fun showSnackbar(
        @StringRes messageRes: Int,
        messages: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val useViewCommands = viewCommands
        // The array is kept, so a later replay passes the same messages again.
        val viewCommand = ShowSnackbar1Command(messageRes, messages, duration)
        useViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageRes, messages, duration)
        }

        useViewCommands.afterApply(viewCommand)
    }

    inner class ShowSnackbarCommand(
        @StringRes
        val messageRes: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<CustomersChatListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomersChatListView) {
            view.showSnackbar(messageRes, duration = duration)
        }
    }

    /**
     * Shares the tag "showSnackbar" with the command above, but the one-execution strategy does
     * not merge them, so each call is queued on its own.
     */
    inner class ShowSnackbar1Command(
        @StringRes
        val messageRes: Int,
        val messages: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<CustomersChatListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomersChatListView) {
            view.showSnackbar(messageRes, messages, duration)
        }
    }

    inner class ShowSwipeRefreshCommand(
        val isShow: Boolean
    ) : ViewCommand<CustomersChatListView>("showSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomersChatListView) {
            view.showSwipeRefresh(isShow)
        }
    }

    /**
     * Under AddToEndSingle, queuing this command removes any earlier command of this type, so a
     * reattached view is replayed only the newest chat lists.
     */
    inner class FillCustomersChatListCommand(
        val chatLists: CustomersChatListHelper.CustomerChatLists
    ) : ViewCommand<CustomersChatListView>("fillCustomersChatList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomersChatListView) {
            view.fillCustomersChatList(chatLists)
        }
    }
}
