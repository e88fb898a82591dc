/*
 * Moxy view state for the contact info sheet. Each view method wraps its arguments in a command
 * and registers it with the command queue. It then calls every attached view and tells the queue
 * the command was applied. The queue replays saved commands to views that attach later, so a
 * recreated sheet gets its details and button states back. Details and button commands use
 * AddToEndSingleStrategy, which keeps only the latest command of each type. Snackbar commands use
 * OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
package com.dorvario.contacts.screens.content.info

import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ContactInfoBottomSheetView$$State` :
    MvpViewState<ContactInfoBottomSheetView>(),
    ContactInfoBottomSheetView {

    /**
     * Holds the contact so the call can be replayed to a view that attaches later.
     */
    inner class FillDetailsCommand(val contact: ContactEntity) :
        ViewCommand<ContactInfoBottomSheetView>("fillDetails",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactInfoBottomSheetView) {
            view.fillDetails(contact)
        }
    }

    inner class ShowEditButtonCommand(val isShow: Boolean) :
        ViewCommand<ContactInfoBottomSheetView>("showEditButton",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactInfoBottomSheetView) {
            view.showEditButton(isShow)
        }
    }

    inner class ShowDeleteButtonCommand(val isShow: Boolean) :
        ViewCommand<ContactInfoBottomSheetView>("showDeleteButton",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactInfoBottomSheetView) {
            view.showDeleteButton(isShow)
        }
    }

    inner class ShowSnackbarCommand(val messageId: Int, val duration: ShowSnackbarDuration) :
        ViewCommand<ContactInfoBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactInfoBottomSheetView) {
            view.showSnackbar(messageId, duration)
        }
    }

    /**
     * Used by the overload with format arguments. The array is stored as given and spread back
     * into the vararg on apply.
     */
    inner class ShowSnackbar1Command(
        val messageId: Int,
        val messages: Array<out String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<ContactInfoBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactInfoBottomSheetView) {
            view.showSnackbar(messageId, *messages, duration = duration)
        }
    }

    override fun fillDetails(contact: ContactEntity) {
        val command = FillDetailsCommand(contact)
        // Registering before the view check is what lets calls made while no view is attached
        // reach the next view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.fillDetails(contact)
        }

        viewCommands.afterApply(command)
    }

    override fun showEditButton(isShow: Boolean) {
        val command = ShowEditButtonCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEditButton(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteButton(isShow: Boolean) {
        val command = ShowDeleteButtonCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDeleteButton(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        // With no view attached, beforeApply has queued the command and afterApply is skipped, so
        // the snackbar stays pending until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageId, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, vararg messages: String, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, messages, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            // Duration must be passed by name because it follows the vararg parameter.
            view.showSnackbar(messageId, *messages, duration = duration)
        }

        viewCommands.afterApply(command)
    }
}
