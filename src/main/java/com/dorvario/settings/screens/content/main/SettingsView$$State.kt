/*
 * Records each SettingsView call as a Moxy ViewCommand before forwarding it, so the call can be
 * replayed to views that attach later or attach again. Every method follows the same order: create
 * the command, let the queue apply its strategy in beforeApply, stop if no view is attached, call
 * each attached view, then run afterApply. Profile and settings updates replace any earlier queued
 * copy, while snackbars are delivered once.
 */
package com.dorvario.settings.screens.content.main

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps a queue of view calls so that a view attached later, or attached again, receives them
 * under each command's strategy. Each method forwards the call to every attached view.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    override fun setProfileData(myProfile: UserEntity) {
        val command = SetProfileDataCommand(myProfile)
        // beforeApply runs even when no view is attached, so the command is still queued; moving
        // it below the hasNotView check would lose calls made while the screen is detached.
        viewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply, so the queued command stays and
        // is applied when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.setProfileData(myProfile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps one command with this tag, so a reattaching view gets only the most
     * recent profile.
     */
    inner class SetProfileDataCommand(val myProfile: UserEntity) :
        ViewCommand<SettingsView>("setProfileData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setProfileData(myProfile)
        }
    }

    override fun updateSettings(settings: PushNotificationSettings) {
        val command = UpdateSettingsCommand(settings)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSettings(settings)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest settings are kept for replay.
     */
    inner class UpdateSettingsCommand(val settings: PushNotificationSettings) :
        ViewCommand<SettingsView>("updateSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.updateSettings(settings)
        }
    }

    override fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(idResMessage, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackbar(idResMessage, duration)
        }
        // For a one-execution command, afterApply drops it from the queue once it has been
        // delivered, so a later attach does not show the same snackbar again.
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the snackbar waits in the queue, is shown once to the next view that
     * attaches, and is then dropped.
     */
    inner class ShowSnackbarCommand(val idResMessage: Int, val duration: ShowSnackbarDuration) :
        ViewCommand<SettingsView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showSnackbar(idResMessage, duration)
        }
    }

    override fun showSnackbar(idResMessage: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(idResMessage, formatArgs, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackbar(idResMessage, formatArgs, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate command class for the overload with format arguments; both share the tag
     * "showSnackbar".
     */
    inner class ShowSnackbar1Command(
        val idResMessage: Int,
        val formatArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<SettingsView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showSnackbar(idResMessage, formatArgs, duration)
        }
    }
}
