/*
 * Sits between the presenter and every attached BottomNavigationView. Each call is wrapped in a
 * command, recorded with viewCommands.beforeApply, sent to all attached views and then finished
 * with afterApply. With no view attached the method returns after beforeApply, so the command
 * stays queued and Moxy applies it on the next attach. All three commands use
 * OneExecutionStateStrategy, so each one is dropped once it has run.
 */
package com.dorvario.main.screens.bottomnavigation

import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `BottomNavigationView$$State` : MvpViewState<BottomNavigationView>(),
    BottomNavigationView {

    override fun selectCurrentTab(selectCurrentTab: TabFragmentType) {
        val command = SelectCurrentTabCommand(selectCurrentTab)
        viewCommands.beforeApply(command)

        // Skipping afterApply here keeps the command queued, which is how a view that attaches
        // later still receives this selection.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.selectCurrentTab(selectCurrentTab)
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Both showSnackbar overloads come from BaseMvpLocalFragmentView and follow the same record,
     * deliver, finish steps.
     */
    override fun showSnackbar(message: Int, length: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(message, length)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSnackbar(message, length)
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun showSnackbar(
        message: Int,
        messages: Array<String>,
        length: ShowSnackbarDuration
    ) {
        val command = ShowSnackbar1Command(message, messages, length)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSnackbar(message, messages, length)
        }
        viewCommands.afterApply(
            command
        )
    }

    inner class SelectCurrentTabCommand(val selectCurrentTab: TabFragmentType) :
        ViewCommand<BottomNavigationView>("selectCurrentTab", OneExecutionStateStrategy::class.java) {

        /**
         * Runs when Moxy replays a queued command to a newly attached view.
         */
        override fun apply(view: BottomNavigationView) {
            view.selectCurrentTab(selectCurrentTab)
        }
    }

    inner class ShowSnackbarCommand(val message: Int, val length: ShowSnackbarDuration) :
        ViewCommand<BottomNavigationView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BottomNavigationView) {
            view.showSnackbar(message, length)
        }
    }

    /**
     * Separate class for the overload that also carries a messages array. It shares the
     * showSnackbar tag with ShowSnackbarCommand.
     */
    inner class ShowSnackbar1Command(
        val message: Int,
        val messages: Array<String>,
        val length: ShowSnackbarDuration
    ) :
        ViewCommand<BottomNavigationView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BottomNavigationView) {
            view.showSnackbar(message, messages, length)
        }
    }
}
