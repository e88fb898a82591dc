/*
 * Implements TeamCannotOpenFileView by turning each call into a command object. The command is
 * registered with viewCommands, forwarded to every attached view, and then passed to afterApply.
 * All three commands use OneExecutionStateStrategy. The two showSnackbar overloads share the tag
 * "showSnackbar" but carry different fields.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamCannotOpenFileView$$State` : MvpViewState<TeamCannotOpenFileView>(), TeamCannotOpenFileView {

    override fun openSettings() {
        val command = OpenSettingsCommand()
        // beforeApply runs before the view check, so the command is handed to viewCommands even
        // when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here, and afterApply is skipped for this
        // command.
        if (hasNotView()) return

        for (view in views) {
            view.openSettings()
        }

        // afterApply is reached only after each attached view has run openSettings directly.
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageRes, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageRes, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageRes: Int, arguments: Array<String>, duration: ShowSnackbarDuration) {
        // The overload with format arguments gets its own command class, ShowSnackbar1Command,
        // which also stores the arguments array.
        val command = ShowSnackbar1Command(messageRes, arguments, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageRes, arguments, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Runs once and is not replayed to views that attach later.
     */
    inner class OpenSettingsCommand: ViewCommand<TeamCannotOpenFileView>(
        "openSettings", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamCannotOpenFileView) {
            view.openSettings()
        }
    }

    inner class ShowSnackbarCommand(
        val messageRes: Int, val duration: ShowSnackbarDuration
    ): ViewCommand<TeamCannotOpenFileView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamCannotOpenFileView) {
            view.showSnackbar(messageRes, duration)
        }
    }

    inner class ShowSnackbar1Command(
        val messageRes: Int, val arguments: Array<String>, val duration: ShowSnackbarDuration
    ): ViewCommand<TeamCannotOpenFileView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply re-runs the call on a single view from the stored fields when viewCommands applies
         * the command instead of the direct loop above.
         */
        override fun apply(view: TeamCannotOpenFileView) {
            view.showSnackbar(messageRes, arguments, duration)
        }
    }

}
