/*
 * Sits between CallsPagerPresenter and its attached views. Each showSnackbar call is wrapped in a
 * command, recorded in viewCommands, forwarded to every attached view, and then reported through
 * afterApply. Both commands use OneExecutionStateStrategy, so a snackbar raised while no view is
 * attached waits in the queue, is replayed once on the next attach, and is then dropped.
 */
package com.dorvario.calls.screens.content.callspager

import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `CallsPagerView$$State` : MvpViewState<CallsPagerView>(), CallsPagerView {

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(arg0 = messageRes, arg1 = duration)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped, so the
        // command is replayed later.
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
     * Captures the three-argument snackbar overload so it can be replayed on a view attached
     * later.
     */
    open inner class ShowSnackbar1Command internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: Array<String>,
        @JvmField val arg2: ShowSnackbarDuration
    ) :
        ViewCommand<CallsPagerView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallsPagerView) {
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
        ViewCommand<CallsPagerView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallsPagerView) {
            view.showSnackbar(
                arg0,
                arg1
            )
        }
    }
}
