/*
 * Moxy view state for the thread list, built the same way: each call is recorded as a command,
 * sent to the attached views, and replayed on attach according to its strategy. Only the newest
 * thread list is kept, while both snackbar calls share the "showSnackbar" tag and are delivered
 * once.
 */
package com.dorvario.teams.screens.content.thread.list

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamThreadListView$$State` : MvpViewState<TeamThreadListView>(), TeamThreadListView {

    override fun fillThreadList(threadMessageDataList: List<TeamThreadListPresenter.ThreadMessageData>) {
        val command = FillThreadListCommand(threadMessageDataList)
        viewCommands.beforeApply(command)

        // With no view, the command stays recorded and is replayed when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.fillThreadList(threadMessageDataList)
        }

        // afterApply lets the strategy drop commands that are finished once delivered.
        viewCommands.afterApply(command)
    }

    /**
     * When no view is attached, the snackbar is held until one attaches, then shown once.
     */
    override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageRes, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageRes, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overload with format arguments, recorded as ShowSnackbar1Command.
     */
    override fun showSnackbar(messageRes: Int, arguments: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageRes, arguments, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageRes, arguments, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest thread list stays queued, and it is replayed on each attach.
     */
    inner class FillThreadListCommand(
        val threadMessageDataList: List<TeamThreadListPresenter.ThreadMessageData>
    ) : ViewCommand<TeamThreadListView>(
        "fillThreadList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadListView) {
            view.fillThreadList(threadMessageDataList)
        }
    }

    inner class ShowSnackbarCommand(
        val messageRes: Int, val duration: ShowSnackbarDuration
    ) : ViewCommand<TeamThreadListView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamThreadListView) {
            view.showSnackbar(messageRes, duration)
        }
    }

    /**
     * Uses the same tag and one-execution strategy as ShowSnackbarCommand; only the arguments
     * differ.
     */
    inner class ShowSnackbar1Command(
        val messageRes: Int, val arguments: Array<String>, val duration: ShowSnackbarDuration
    ) : ViewCommand<TeamThreadListView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamThreadListView) {
            view.showSnackbar(messageRes, arguments, duration)
        }
    }
}
