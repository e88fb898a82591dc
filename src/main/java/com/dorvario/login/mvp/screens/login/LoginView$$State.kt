/*
 * Sits between the login presenter and its real views and turns each snackbar call into a
 * one-execution command. The command enters the queue first. If no view is attached, it waits
 * there until the next attach. Otherwise every attached view shows it, and the queue then drops it
 * so it is not replayed.
 */
package com.dorvario.login.mvp.screens.login

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageRes, duration)
        // The queue must record the command before the no-view return below, so the snackbar
        // survives until a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: LoginView ->
            view.showSnackbar(messageRes, duration) }

        // After every attached view has shown it, the strategy removes the command so a reattach
        // will not repeat it.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        @JvmField val messageRes: Int,
        @JvmField val duration: ShowSnackbarDuration
    ) : ViewCommand<LoginView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginView) {
            view.showSnackbar(messageRes, duration)
        }
    }

    /**
     * Has the same order as the two-argument overload, with the messages array passed through
     * unchanged.
     */
    override fun showSnackbar(messageRes: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageRes, messages, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: LoginView -> view.showSnackbar(messageRes, messages, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        @JvmField val messageRes: Int,
        @JvmField val messages: Array<String>,
        @JvmField val duration: ShowSnackbarDuration,
    ) : ViewCommand<LoginView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginView) {
            view.showSnackbar(messageRes, messages, duration)
        }
    }
}
