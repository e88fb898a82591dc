/*
 * Moxy view state for the chat options view. Each showSnackbar call is wrapped in a command,
 * recorded through viewCommands, and then passed to every attached view. Both commands use
 * OneExecutionStateStrategy, so a snackbar that has already been shown is not replayed to views
 * that attach later.
 */
package com.dorvario.teams.screens.content.main.chatoptions

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamChatOptionsBottomSheetView$$State` :
    MvpViewState<TeamChatOptionsBottomSheetView>(), TeamChatOptionsBottomSheetView {

    override fun showSnackbar(i: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(i, duration)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and afterApply is
        // skipped. The snackbar then shows once when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackbar(i, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(i: Int, vararg ss: String, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(i, ss, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackbar(i, *ss, duration = duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the vararg strings as an array and spreads them back, passing duration by name after
     * the vararg.
     */
    inner class ShowSnackbar1Command internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: Array<out String>,
        @JvmField val arg2: ShowSnackbarDuration
    ) : ViewCommand<TeamChatOptionsBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamChatOptionsBottomSheetView) {
            view.showSnackbar(arg0, *arg1, duration = arg2)
        }
    }

    inner class ShowSnackbarCommand internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: ShowSnackbarDuration
    ) : ViewCommand<TeamChatOptionsBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamChatOptionsBottomSheetView) {
            view.showSnackbar(arg0, arg1)
        }
    }
}
