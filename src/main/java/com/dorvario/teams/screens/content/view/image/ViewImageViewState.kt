/*
 * Passes ViewImageView calls to attached views through Moxy's command queue. Each method wraps its
 * arguments in a command and records it with beforeApply. If no view is attached, it returns
 * early. Otherwise it calls every view, then afterApply. All three commands use
 * OneExecutionStateStrategy, so each one is delivered once and then dropped rather than replayed.
 */
package com.dorvario.teams.screens.content.view.image

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ViewImageView$$State` : MvpViewState<ViewImageView>(), ViewImageView {

    override fun openSettings() {
        val viewCommand = OpenSettingsCommand()
        // Recording comes before the early return, so a command issued while no view is attached
        // is still kept for the next view that attaches.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSettings()
        }
        // Lets the strategy remove the command once it has been delivered.
        viewCommands.afterApply(viewCommand)
    }

    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        val viewCommand = ShowSnackbarCommand(resId, duration)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackbar(resId, duration)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showSnackbar(resId: Int, args: Array<String>, duration: ShowSnackbarDuration) {
        val viewCommand = ShowSnackbar1Command(resId, args, duration)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackbar(resId, args, duration)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This is the overload that takes format arguments. It shares the "showSnackbar" tag with
     * ShowSnackbarCommand, and only the class name tells the two apart.
     */
    inner class ShowSnackbar1Command internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: Array<String>,
        @JvmField val arg2: ShowSnackbarDuration
    ) : ViewCommand<ViewImageView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ViewImageView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }

    inner class ShowSnackbarCommand internal constructor(
        @JvmField val arg0: Int,
        @JvmField val arg1: ShowSnackbarDuration
    ) : ViewCommand<ViewImageView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ViewImageView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    /**
     * Runs once and is not replayed to views that attach later.
     */
    inner class OpenSettingsCommand internal constructor() :
        ViewCommand<ViewImageView>("openSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ViewImageView) {
            view.openSettings()
        }
    }
}
