/*
 * Records the snackbar commands of `CallSettingsView` so that Moxy can send them to views that
 * attach later. Each `showSnackbar` wraps its arguments in a command and queues it. It then passes
 * the call to every attached view and marks the command as applied. Both commands use the
 * one-execution strategy, so each snackbar is shown once.
 */
package com.dorvario.calls.screens.content.settings

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CallSettingsView$$State` : MvpViewState<CallSettingsView>(), CallSettingsView {
    override fun showSnackbar(
        messageId: Int,
        duration: ShowSnackbarDuration
    ) {
        val viewCommand = ShowSnackbarCommand(messageId, duration)
        // The command is queued before the view check, so a snackbar asked for with no view
        // attached is kept and delivered once a view attaches.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnackbar(messageId, duration)
        }

        // Under the one-execution strategy this removes the command from the queue, so a view that
        // re-attaches does not show it again.
        viewCommands.afterApply(viewCommand)
    }

    override fun showSnackbar(
        messageId: Int,
        messages: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val viewCommand = ShowSnackbar1Command(messageId, messages, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnackbar(messageId, messages, duration)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the arguments so that `apply` can replay the single-message snackbar onto a view that
     * attaches later.
     */
    inner class ShowSnackbarCommand(arg0: Int, arg1: ShowSnackbarDuration) :
        ViewCommand<CallSettingsView>(
            "showSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        val arg0: Int
        val arg1: ShowSnackbarDuration
        override fun apply(view: CallSettingsView) {
            view.showSnackbar(arg0, arg1)
        }

        init {
            this.arg0 = arg0
            this.arg1 = arg1
        }
    }

    /**
     * Same as above for the variant that also carries message strings.
     */
    inner class ShowSnackbar1Command(
        arg0: Int,
        arg1: Array<String>,
        arg2: ShowSnackbarDuration
    ) : ViewCommand<CallSettingsView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        val arg0: Int
        val arg1: Array<String>
        val arg2: ShowSnackbarDuration
        override fun apply(view: CallSettingsView) {
            view.showSnackbar(arg0, arg1, arg2)
        }

        init {
            this.arg0 = arg0
            this.arg1 = arg1
            this.arg2 = arg2
        }
    }
}
