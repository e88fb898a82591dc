/*
 * Queues and forwards CallsContainerView commands for Moxy. Each call is recorded in viewCommands
 * before delivery, so it can be replayed when a view attaches.
 */
package com.dorvario.calls.screens.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CallsContainerView$$State` : MvpViewState<CallsContainerView>(), CallsContainerView {

    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(resId, duration)
        // Registered before the view check, so a command issued while no view is attached stays
        // queued.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. Under OneExecutionStateStrategy the command stays
        // queued and is shown once to the next attaching view.
        if (hasNotView()) return

        this.views.forEach { view -> view.showSnackbar(resId, duration) }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(resId: Int, texts: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(resId, texts, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        this.views.forEach { view -> view.showSnackbar(resId, texts, duration) }

        viewCommands.afterApply(command)
    }

    /**
     * Both overloads share the command name "showSnackbar" and use one-shot delivery.
     */
    inner class ShowSnackbarCommand constructor(val arg0: Int, val arg1: ShowSnackbarDuration) :
        ViewCommand<CallsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallsContainerView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    inner class ShowSnackbar1Command constructor(
        val arg0: Int,
        val arg1: Array<String>,
        val arg2: ShowSnackbarDuration
    ) :
        ViewCommand<CallsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallsContainerView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }
}
