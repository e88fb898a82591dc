/*
 * Moxy view state for the recent-call screen. Each method records a command, forwards the call to
 * every attached view, and then marks the command as applied. The strategy decides what later
 * views receive. AddToEndSingleStrategy keeps only the latest fill, so that fill is replayed on
 * reattach. OneExecutionStateStrategy delivers a snackbar once and drops it afterwards.
 */
package com.dorvario.calls.screens.content.recent

import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `RecentCallListView$$State` :
    MvpViewState<RecentCallListView>(),
    RecentCallListView {

    override fun fillRecentCallList() {
        val command = FillRecentCallListCommand()
        // Recording the command before the view check means a call made while detached is still
        // queued for the next view.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays pending until a view
        // receives it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fillRecentCallList()
        }

        viewCommands.afterApply(command)
    }

    inner class FillRecentCallListCommand : ViewCommand<RecentCallListView>(
        "fillRecentCallList",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RecentCallListView) {
            view.fillRecentCallList()
        }
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<RecentCallListView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RecentCallListView) {
            view.showSnackbar(messageId, duration)
        }
    }

    override fun showSnackbar(
        messageId: Int,
        messages: Array<String>,
        duration: ShowSnackbarDuration
    ) {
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
     * Both overloads use the command name showSnackbar but are separate classes carrying their own
     * arguments.
     */
    inner class ShowSnackbar1Command(
        val messageId: Int,
        val messages: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<RecentCallListView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RecentCallListView) {
            view.showSnackbar(messageId, messages, duration)
        }
    }
}
