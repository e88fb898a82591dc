/*
 * Stands between the presenter and the contact list view as Moxy's view state. Each call is
 * wrapped in a command and handed to viewCommands.beforeApply, which applies that command's
 * strategy to the queue. The command is then forwarded to every attached view, and afterApply
 * finishes the strategy. With no view attached, the command stays queued and replays when a view
 * attaches. AddToEndSingle keeps only the newest list and spinner state, while OneExecution
 * commands run once, so settings and snackbars do not repeat when the view reattaches.
 */
package com.dorvario.contacts.screens.content.main

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ContactsMainListView$$State` : MvpViewState<ContactsMainListView>(), ContactsMainListView {
    override fun showSwipeRefresh(isShow: Boolean) {
        val command = ShowSwipeRefreshCommand(isShow)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for the next view.
        if (hasNotView()) return
        views.forEach { it.showSwipeRefresh(isShow) }
        viewCommands.afterApply(command)
    }

    override fun fillContactList(contactListData: ContactsMainListPresenter.ContactListData) {
        val command = FillContactListCommand(contactListData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fillContactList(contactListData) }
        viewCommands.afterApply(command)
    }

    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSettings() }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(messageId, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, messageArgs: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, messageArgs, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(messageId, messageArgs, duration) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "fillContactList" under AddToEndSingleStrategy, so a new list replaces any
     * queued older one.
     */
    inner class FillContactListCommand(
        val contactListData: ContactsMainListPresenter.ContactListData
    ) : ViewCommand<ContactsMainListView>("fillContactList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsMainListView) {
            view.fillContactList(contactListData)
        }
    }

    inner class ShowSwipeRefreshCommand(
        val isShow: Boolean
    ) : ViewCommand<ContactsMainListView>("showSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsMainListView) {
            view.showSwipeRefresh(isShow)
        }
    }

    /**
     * Under OneExecutionStateStrategy the command is dropped after its single run, so settings are
     * not reopened on reattach.
     */
    inner class OpenSettingsCommand : ViewCommand<ContactsMainListView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsMainListView) {
            view.openSettings()
        }
    }

    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<ContactsMainListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsMainListView) {
            view.showSnackbar(messageId, duration)
        }
    }

    /**
     * Uses the same "showSnackbar" tag as ShowSnackbarCommand and carries format arguments for the
     * message.
     */
    inner class ShowSnackbar1Command(
        val messageId: Int,
        val messageArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<ContactsMainListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsMainListView) {
            view.showSnackbar(messageId, messageArgs, duration)
        }
    }
}
