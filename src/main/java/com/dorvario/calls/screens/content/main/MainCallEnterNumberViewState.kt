/*
 * Relays view commands to every attached MainCallEnterNumberView and queues them in Moxy's command
 * list. Each method builds a command, hands it to beforeApply, calls the views directly if any are
 * attached, then calls afterApply. All three commands use OneExecutionStateStrategy, so a command
 * is kept only until it has run once. A command issued while no view is attached waits in the
 * queue, and its apply method replays it on the next attach.
 */
package com.dorvario.calls.screens.content.main

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds this view state by its class name
class `MainCallEnterNumberView$$State` : MvpViewState<MainCallEnterNumberView>(),
    MainCallEnterNumberView {

    override fun openSettings() {
        val oncePerConfigurationViewCommand = OpenSettingsCommand()
        viewCommands.beforeApply(oncePerConfigurationViewCommand)

        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued for the next view.
        if (hasNotView()) return

        for (view in views) view.openSettings()

        viewCommands.afterApply(oncePerConfigurationViewCommand)
    }

    inner class OpenSettingsCommand : ViewCommand<MainCallEnterNumberView>(
        "openSettings", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MainCallEnterNumberView) {
            view.openSettings()
        }
    }

    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        val oncePerConfigurationViewCommand = ShowSnackbarCommand(resId, duration)
        viewCommands.beforeApply(oncePerConfigurationViewCommand)

        if (hasNotView()) return

        for (view in views) view.showSnackbar(resId, duration)

        viewCommands.afterApply(oncePerConfigurationViewCommand)
    }

    inner class ShowSnackbarCommand(
        val arg0: Int,
        val arg1: ShowSnackbarDuration
    ) : ViewCommand<MainCallEnterNumberView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MainCallEnterNumberView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    /**
     * This overload takes format arguments; its command class carries a 1 suffix to tell it apart
     * from ShowSnackbarCommand, while both share the showSnackbar tag.
     */
    override fun showSnackbar(resId: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        val oncePerConfigurationViewCommand = ShowSnackbar1Command(resId, formatArgs, duration)
        viewCommands.beforeApply(oncePerConfigurationViewCommand)

        if (hasNotView()) return

        for (view in views) view.showSnackbar(resId, formatArgs, duration)

        viewCommands.afterApply(oncePerConfigurationViewCommand)
    }

    inner class ShowSnackbar1Command(
        val arg0: Int,
        val arg1: Array<String>,
        val arg2: ShowSnackbarDuration
    ) : ViewCommand<MainCallEnterNumberView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MainCallEnterNumberView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }
}
