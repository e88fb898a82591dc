/*
 * Moxy view state that routes snackbar calls for the teams container view. Each showSnackbar
 * overload wraps its arguments in a command, registers it through viewCommands.beforeApply, calls
 * every attached view, then calls afterApply. Both commands share the tag showSnackbar and use
 * OneExecutionStateStrategy, so a command issued while no view is attached is replayed once on the
 * next attach and is not kept.
 */
package com.dorvario.teams.screens.container

import androidx.annotation.StringRes
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TeamsContainerViewState : MvpViewState<TeamsContainerView>(), TeamsContainerView {
    
    inner class ShowSnackbarCommand(
        @StringRes val messageId: Int,
        val duration: ShowSnackbarDuration,
    ) : ViewCommand<TeamsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamsContainerView) {
            view.showSnackbar(messageId, duration)
        }
    }

    inner class ShowSnackbarWithTextsCommand(
        @StringRes val messageId: Int,
        val texts: Array<String>,
        val duration: ShowSnackbarDuration,
    ) : ViewCommand<TeamsContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamsContainerView) {
            view.showSnackbar(messageId, texts, duration)
        }
    }
    
    

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val showSnackbarCommand = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(showSnackbarCommand)
        
        // Returning here skips afterApply, so the command stays queued and is delivered when a
        // view next attaches.
        if(hasNotView()){
            return
        }
        
        views.forEach {
            it.showSnackbar(messageId, duration)
        }
        
        viewCommands.afterApply(showSnackbarCommand)
    }

    override fun showSnackbar(
        messageId: Int,
        texts: Array<String>,
        duration: ShowSnackbarDuration,
    ) {
        // Same flow as the single-argument overload; the texts array is passed through to each
        // view as given.
        val showSnackbarCommand = ShowSnackbarWithTextsCommand(messageId, texts, duration)
        viewCommands.beforeApply(showSnackbarCommand)

        if(hasNotView()){
            return
        }

        views.forEach {
            it.showSnackbar(messageId, texts, duration)
        }

        viewCommands.afterApply(showSnackbarCommand)
    }

}
