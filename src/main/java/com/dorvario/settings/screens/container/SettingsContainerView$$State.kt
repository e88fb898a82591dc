/*
 * Moxy view state for the container view: each showSnackbar call is wrapped in a command, queued,
 * replayed on the attached views and then dropped. Under the one-execution strategy, a snackbar
 * requested while no view is attached waits in the queue and fires once when a view next attaches.
 */
package com.dorvario.settings.screens.container

import androidx.annotation.StringRes
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves this class by name, so the generated naming is kept.
open class `SettingsContainerView$$State` : MvpViewState<SettingsContainerView>(),
    SettingsContainerView {

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued, so it is delivered later instead
        // of being lost.
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSnackbar(messageId, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(
        messageId: Int,
        texts: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val command = ShowSnackbar1Command(messageId, texts, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showSnackbar(messageId, texts, duration) }
        viewCommands.afterApply(command)
    }

    /**
     * The arguments are kept so apply can replay the call on a view that attaches later.
     */
    inner class ShowSnackbarCommand(
        @param:StringRes @field:StringRes val arg0: Int,
        val arg1: ShowSnackbarDuration
    ) : ViewCommand<SettingsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsContainerView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    /**
     * This separate command serves the overload that takes format texts, and both commands share
     * the showSnackbar tag.
     */
    inner class ShowSnackbar1Command(
        @param:StringRes @field:StringRes val arg0: Int,
        val arg1: Array<String>,
        val arg2: ShowSnackbarDuration
    ) : ViewCommand<SettingsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsContainerView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }
}
