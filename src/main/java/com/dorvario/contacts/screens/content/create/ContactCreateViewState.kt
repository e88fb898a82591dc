/*
 * Records each ContactCreateView command the presenter issues and forwards it to every attached
 * view, so that a view attached later can be brought up to date. Each method wraps its arguments
 * in a command object and passes it to viewCommands.beforeApply, which lets the command's strategy
 * update the queue. If no view is attached, the method returns early and the command stays queued
 * for replay. Otherwise it calls the same method on each view, and afterApply finishes the
 * strategy: one-execution commands are dropped once they have run, so they are not replayed.
 */
package com.dorvario.contacts.screens.content.create

import android.net.Uri

import com.dorvario.contacts.screens.content.create.ContactCreatePresenter.Email
import com.dorvario.contacts.screens.content.create.ContactCreatePresenter.PhoneNumber
import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ContactCreateView$$State` : MvpViewState<ContactCreateView>(), ContactCreateView {

    /**
     * The tag "addPhoneNumber" is what AddToEndSingleStrategy matches on: queueing a new command
     * removes any earlier one with the same tag, so if two numbers are added while no view is
     * attached, only the second is replayed.
     */
    inner class AddPhoneNumberCommand(
        val phoneNumber: PhoneNumber
    ) : ViewCommand<ContactCreateView>("addPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.addPhoneNumber(phoneNumber)
    }

    override fun addPhoneNumber(phoneNumber: PhoneNumber) {
        val command = AddPhoneNumberCommand(phoneNumber)

        viewCommands.beforeApply(command)

        // With no view attached the command stays queued, so a one-execution command such as
        // takePicture is run once on the next attached view instead of being lost.
        if (hasNotView()) {
            return
        }

        views.forEach { it.addPhoneNumber(phoneNumber) }

        // afterApply runs only after every view has handled the call; under AddToEndSingleStrategy
        // the command stays queued, so a re-created view still gets the latest value.
        viewCommands.afterApply(command)
    }


    inner class AddEmailCommand(
        val email: Email
    ) : ViewCommand<ContactCreateView>("addEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.addEmail(email)
    }

    override fun addEmail(email: Email) {
        val command = AddEmailCommand(email)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.addEmail(email) }

        viewCommands.afterApply(command)
    }


    inner class SetAvatarImageCommand(
        val uri: Uri?
    ) : ViewCommand<ContactCreateView>("setAvatarImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.setAvatarImage(uri)
    }

    override fun setAvatarImage(uri: Uri?) {
        val command = SetAvatarImageCommand(uri)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setAvatarImage(uri) }

        viewCommands.afterApply(command)
    }


    inner class TakePictureCommand(
        val uri: Uri
    ) : ViewCommand<ContactCreateView>("takePicture", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.takePicture(uri)
    }

    override fun takePicture(uri: Uri) {
        val command = TakePictureCommand(uri)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.takePicture(uri) }

        viewCommands.afterApply(command)
    }


    inner class OpenSettingsCommand : ViewCommand<ContactCreateView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.openSettings()
    }

    override fun openSettings() {
        val command = OpenSettingsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSettings() }

        viewCommands.afterApply(command)
    }


    inner class ShowSnackbarCommand(
        val resId: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<ContactCreateView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.showSnackbar(resId, duration)
    }

    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(resId, duration)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackbar(resId, duration) }

        viewCommands.afterApply(command)
    }


    /**
     * This command shares the tag "showSnackbar" with ShowSnackbarCommand, but
     * OneExecutionStateStrategy does not merge by tag, so calls to both overloads are queued
     * independently.
     */
    inner class ShowSnackbar1Command(
        val resId: Int,
        val messages: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<ContactCreateView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactCreateView) = view.showSnackbar(resId, messages, duration)
    }

    override fun showSnackbar(resId: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(resId, messages, duration)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackbar(resId, messages, duration) }

        viewCommands.afterApply(command)
    }
}
