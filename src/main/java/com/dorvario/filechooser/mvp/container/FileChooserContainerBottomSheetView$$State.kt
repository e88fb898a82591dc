/*
 * Records each showSnackbar call as a Moxy view command so that it reaches every attached view, or
 * waits for one to attach. Each override builds a command, passes it to viewCommands.beforeApply,
 * returns early when no view is attached, and otherwise calls every view directly and then
 * afterApply. Both commands use OneExecutionStateStrategy, so a snackbar is delivered once and is
 * then dropped rather than replayed on reattach.
 */
package com.dorvario.filechooser.mvp.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FileChooserContainerBottomSheetView$$State` :
    MvpViewState<FileChooserContainerBottomSheetView>(), FileChooserContainerBottomSheetView {

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command: ViewCommand<FileChooserContainerBottomSheetView> = ShowSnackbarCommand(messageRes, duration)
        // The command is queued before the hasNotView check, so a call made while no view is
        // attached can still reach the next view through apply.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { v -> v.showSnackbar(messageRes, duration) }
        // afterApply lets the one-execution strategy drop the command once it has reached the
        // views.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val messageRes: Int, val duration: ShowSnackbarDuration) :
        ViewCommand<FileChooserContainerBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FileChooserContainerBottomSheetView) {
            view.showSnackbar(messageRes, duration)
        }
    }

    override fun showSnackbar(messageRes: Int, vararg messages: String, duration: ShowSnackbarDuration) {
        // The vararg overload needs its own command class, ShowSnackbar1Command, which keeps the
        // messages array.
        val command: ViewCommand<FileChooserContainerBottomSheetView> = ShowSnackbar1Command(messageRes, messages, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { v -> v.showSnackbar(messageRes, *messages, duration = duration) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        val messageRes: Int,
        val messages: Array<out String>,
        val duration: ShowSnackbarDuration
    ) :
        ViewCommand<FileChooserContainerBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FileChooserContainerBottomSheetView) {
            // The array is spread back into the vararg, and duration must be named because it
            // follows the vararg.
            view.showSnackbar(messageRes, *messages, duration = duration)
        }
    }
}
