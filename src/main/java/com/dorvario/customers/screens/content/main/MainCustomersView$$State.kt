package com.dorvario.customers.screens.content.main

import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MainCustomersView$$State` : MvpViewState<MainCustomersView>(), MainCustomersView {

    override fun setUnreadCountChat(unreadCountChats: TabLayoutHandlerListener.UnreadCountChats) {
        val command = SetUnreadCountChatCommand(unreadCountChats)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setUnreadCountChat(unreadCountChats) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(idResMessage, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(idResMessage, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(
        idResMessage: Int,
        formatArgs: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val command = ShowSnackbar1Command(idResMessage, formatArgs, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(idResMessage, formatArgs, duration) }
        viewCommands.afterApply(command)
    }

    inner class SetUnreadCountChatCommand(
        val unreadCountChats: TabLayoutHandlerListener.UnreadCountChats
    ) : ViewCommand<MainCustomersView>("setUnreadCountChat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainCustomersView) {
            view.setUnreadCountChat(unreadCountChats)
        }
    }

    inner class ShowSnackbarCommand(
        val idResMessage: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<MainCustomersView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCustomersView) {
            view.showSnackbar(idResMessage, duration)
        }
    }

    inner class ShowSnackbar1Command(
        val idResMessage: Int,
        val formatArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<MainCustomersView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCustomersView) {
            view.showSnackbar(idResMessage, formatArgs, duration)
        }
    }
}
