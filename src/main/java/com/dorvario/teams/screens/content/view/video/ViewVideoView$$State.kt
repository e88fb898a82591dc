/*
 * Sits between the presenter and its views, turning each showSnackbar call into a command. Both
 * overloads follow the same order: beforeApply queues the command, the call returns early when no
 * view is attached, and otherwise every attached view gets it and afterApply lets the strategy
 * act. With OneExecutionStateStrategy, a command raised while no view is attached stays queued and
 * runs once for the next view. A command that has already been shown is dropped so it does not
 * repeat.
 */
package com.dorvario.teams.screens.content.view.video

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ViewVideoView$$State` : MvpViewState<ViewVideoView>(), ViewVideoView {
    override fun showSnackbar(
        message: Int,
        duration: ShowSnackbarDuration,
    ) {
        val command = ShowSnackbarCommand(message, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(message, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(
        message: Int,
        extraStrs: Array<String>,
        duration: ShowSnackbarDuration,
    ) {
        val command = ShowSnackbar1Command(message, extraStrs, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(message, extraStrs, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the call's arguments so the queue can replay the call later through apply.
     */
    inner class ShowSnackbarCommand(
        val arg0: Int,
        val arg1: ShowSnackbarDuration,
    ) : ViewCommand<ViewVideoView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewVideoView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    inner class ShowSnackbar1Command(
        val arg0: Int,
        val arg1: Array<String>,
        val arg2: ShowSnackbarDuration,
    ) : ViewCommand<ViewVideoView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewVideoView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }
}
