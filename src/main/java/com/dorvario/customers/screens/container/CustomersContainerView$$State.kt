/*
 * Moxy view state for the container view: each snackbar call is wrapped in a command object,
 * recorded by the command queue, then forwarded to every attached view. Both overloads share the
 * tag showSnackbar and the one-execution strategy, so a call made while no view is attached is
 * kept, delivered once on the next attach, then dropped.
 */
package com.dorvario.customers.screens.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CustomersContainerView$$State` : MvpViewState<CustomersContainerView>(),
    CustomersContainerView {


    inner class ShowSnackbarCommand(
        @JvmField val arg0: Int,
        @JvmField val arg1: ShowSnackbarDuration
    ) : ViewCommand<CustomersContainerView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CustomersContainerView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command =
            ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued, and Moxy later replays it through
        // apply() instead of the loop below.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, duration)
        }

        // Lets the one-execution strategy remove the command, so a later reattach does not show
        // the same snackbar again.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        @JvmField val arg0: Int,
        @JvmField val arg1: Array<String>,
        @JvmField val arg2: ShowSnackbarDuration
    ) : ViewCommand<CustomersContainerView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CustomersContainerView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }

    override fun showSnackbar(
        messageId: Int,
        messages: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val command =
            ShowSnackbar1Command(messageId, messages, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, messages, duration)
        }

        viewCommands.afterApply(command)
    }
}
