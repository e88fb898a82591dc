/*
 * Sits between the container presenter and its real views. Each snackbar call becomes a command,
 * passes through the command queue, is forwarded to every attached view and is then reported back
 * to the queue. Both commands use OneExecutionStateStrategy. A snackbar raised while no view is
 * attached therefore waits in the queue and is shown on the next attach. It is dropped once shown,
 * so it is not repeated on later reattaches.
 */
package com.dorvario.login.mvp.screens.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal class `LoginContainerView$$State` : MvpViewState<LoginContainerView>(), LoginContainerView {

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageRes, duration)
        // The queue must see the command before the early return below, or a call made with no
        // view attached would be lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: LoginContainerView ->
            view.showSnackbar(messageRes, duration) }

        // This lets the one-execution strategy remove the command now that the attached views have
        // shown it.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        @JvmField val messageRes: Int,
        @JvmField val duration: ShowSnackbarDuration
    ) : ViewCommand<LoginContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginContainerView) {
            view.showSnackbar(messageRes, duration)
        }
    }

    /**
     * Follows the same queue-then-forward order as the overload above and also carries the
     * messages array.
     */
    override fun showSnackbar(messageRes: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageRes, messages, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: LoginContainerView -> view.showSnackbar(messageRes, messages, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        @JvmField val messageRes: Int,
        @JvmField val messages: Array<String>,
        @JvmField val duration: ShowSnackbarDuration,
    ) : ViewCommand<LoginContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginContainerView) {
            view.showSnackbar(messageRes, messages, duration)
        }
    }
}
