/*
 * Queues and forwards CallHistoryPresenter's view commands. Each method builds a command, records
 * it in viewCommands, calls every attached view, and then signals afterApply. fillCallHistoryList
 * uses AddToEndSingleStrategy, so the latest fill stays queued and is reapplied to each newly
 * attached view, for example after the fragment's view is recreated. The two snackbar overloads
 * use OneExecutionStateStrategy and are replayed at most once.
 */
package com.dorvario.calls.screens.content.history

import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `CallHistoryView$$State` : MvpViewState<CallHistoryView>(), CallHistoryView {

    override fun fillCallHistoryList() {
        val command = FillCallHistoryListCommand()
        viewCommands.beforeApply(command)

        // When no view is attached, the command stays queued for the next attach instead of being
        // applied now.
        if (hasNotView()) return

        views.forEach { it.fillCallHistoryList() }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(arg0 = messageRes, arg1 = duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnackbar(messageRes, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageRes: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(arg0 = messageRes, arg1 = messages, arg2 = duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSnackbar(
                messageRes,
                messages,
                duration
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the message-array snackbar arguments for replay; it shares the showSnackbar tag with
     * ShowSnackbarCommand.
     */
    open inner class ShowSnackbar1Command internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: Array<String>,
        @JvmField val arg2: ShowSnackbarDuration
    ) :
        ViewCommand<CallHistoryView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallHistoryView) {
            view.showSnackbar(
                arg0,
                arg1,
                arg2
            )
        }
    }

    open inner class ShowSnackbarCommand internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: ShowSnackbarDuration
    ) :
        ViewCommand<CallHistoryView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallHistoryView) {
            view.showSnackbar(
                arg0,
                arg1
            )
        }
    }

    /**
     * Before adding this command, the AddToEndSingle strategy removes any earlier queued command
     * of this class, so repeated fills leave only one in the queue.
     */
    open inner class FillCallHistoryListCommand internal constructor() :
        ViewCommand<CallHistoryView>("fillCallHistoryList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CallHistoryView) {
            view.fillCallHistoryList()
        }
    }
}
