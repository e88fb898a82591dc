/*
 * Turns each snackbar request from the presenter into a Moxy view command and passes it to every
 * attached view. Each call goes through viewCommands first. Under OneExecutionStateStrategy, a
 * request made while no view is attached stays queued. It is replayed through the command's apply
 * on the next attach, then dropped once it has run.
 */
package com.dorvario.teams.screens.content.incomingcall

import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated view state convention.
class `TeamIncomingCallBottomSheetView$$State` : MvpViewState<TeamIncomingCallBottomSheetView>(),
    TeamIncomingCallBottomSheetView {







    override fun showSnackbar(msg: Int, duration: ShowSnackbarDuration) {
        val command: ViewCommand<TeamIncomingCallBottomSheetView> = ShowSnackbarCommand(msg, duration)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) {
            return
        }


        for (view in views) { view.showSnackbar(msg, duration) }


        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        val arg0: Int,
        val arg1: ShowSnackbarDuration
    ) :
        ViewCommand<TeamIncomingCallBottomSheetView>(
            "showSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TeamIncomingCallBottomSheetView) {
            view.showSnackbar(arg0, arg1)
        }
    }





    override fun showSnackbar(msg: Int, vararg args: String, duration: ShowSnackbarDuration) {
        val command: ViewCommand<TeamIncomingCallBottomSheetView> = ShowSnackbar1Command(msg, args, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }


        // The vararg args are kept as an array and spread back with *, so a replay passes the same
        // format arguments; duration has to be named because it follows the vararg.
        for (view in views) { view.showSnackbar(msg, *args, duration = duration) }


        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        val arg0: Int,
        val arg1: Array<out String>,
        val arg2: ShowSnackbarDuration
    ) :
        ViewCommand<TeamIncomingCallBottomSheetView>(
            "showSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TeamIncomingCallBottomSheetView) {
            view.showSnackbar(arg0, *arg1, duration = arg2)
        }
    }
}
