/*
 * Moxy view state that records snackbar calls for the container and forwards them. Each override
 * wraps its arguments in a command and registers it with viewCommands. It returns early when no
 * view is attached; otherwise it calls every attached view and then runs afterApply. Under
 * OneExecutionStateStrategy, a command left pending by the early return is replayed once to the
 * next view that attaches and then dropped.
 */
package com.dorvario.contacts.screens.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [ContactsContainerView]: snackbar commands are executed once.
 */
open class `ContactsContainerView$$State` : MvpViewState<ContactsContainerView>(),
    ContactsContainerView {

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)

        viewCommands.beforeApply(command)

        // The command stays registered here, so the snackbar is not lost while no view is
        // attached.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        val arg0: Int,
        val arg1: ShowSnackbarDuration
    ) : ViewCommand<ContactsContainerView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ContactsContainerView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    override fun showSnackbar(messageId: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, messages, duration)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, messages, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A separate command class for the overload that takes message arguments, though both commands
     * use the name "showSnackbar".
     */
    inner class ShowSnackbar1Command(
        val arg0: Int,
        val arg1: Array<String>,
        val arg2: ShowSnackbarDuration
    ) : ViewCommand<ContactsContainerView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ContactsContainerView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }
}
