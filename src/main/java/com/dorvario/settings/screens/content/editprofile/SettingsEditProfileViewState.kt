/*
 * Buffers presenter calls to the edit-profile screen so that a view that is detached, recreated or
 * attached later still gets them. Each override wraps its arguments in a command and passes it to
 * the queue's beforeApply. If any view is attached, it then calls the same method on every
 * attached view and finishes with afterApply. AddToEndSingleStrategy commands keep only the latest
 * entry per tag and are replayed when a view attaches. OneExecutionStateStrategy commands leave
 * the queue once they have run. The inner command classes hold the arguments and replay the call.
 */
package com.dorvario.settings.screens.content.editprofile

import android.net.Uri

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can call it as if it were the screen.
 * MvpViewState supplies views and viewCommands.
 */
class `SettingsEditProfileView$$State` : MvpViewState<SettingsEditProfileView>(),
    SettingsEditProfileView {
    override fun setProfileData(myProfile: UserEntity) {
        val command = SetProfileDataCommand(myProfile)
        // The command is queued before the attached check, so a call made while no view exists is
        // kept and delivered when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setProfileData(myProfile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingle, if the profile is set twice before a view attaches, only the second
     * UserEntity is replayed.
     */
    inner class SetProfileDataCommand(val myProfile: UserEntity) :
        ViewCommand<SettingsEditProfileView>("setProfileData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsEditProfileView) {
            view.setProfileData(myProfile)
        }
    }

    override fun showSaveProgressBar(show: Boolean) {
        val command = ShowSaveProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSaveProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: calling show(true) and then show(false) while no view is attached leaves one
     * command holding false, so a recreated screen does not show the progress bar.
     */
    inner class ShowSaveProgressBarCommand(val show: Boolean) :
        ViewCommand<SettingsEditProfileView>(
            "showSaveProgressBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.showSaveProgressBar(show)
        }
    }

    override fun setAvatarImage(uri: Uri?) {
        val command = SetAvatarImageCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setAvatarImage(uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null uri is stored as it is, and replay passes the same null to setAvatarImage.
     */
    inner class SetAvatarImageCommand(val uri: Uri?) :
        ViewCommand<SettingsEditProfileView>(
            "setAvatarImage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.setAvatarImage(uri)
        }
    }

    override fun takePicture(uri: Uri) {
        val command = TakePictureCommand(uri)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so even a one-shot command stays queued until some view
        // has received it.
        if (hasNotView()) return
        for (view in views) {
            view.takePicture(uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Once a view has received this command, afterApply removes it, so recreating the screen does
     * not call takePicture a second time.
     */
    inner class TakePictureCommand(val uri: Uri) :
        ViewCommand<SettingsEditProfileView>("takePicture", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsEditProfileView) {
            view.takePicture(uri)
        }
    }

    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSettings()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command also runs only once, so reattaching does not repeat openSettings. It has no
     * arguments to store.
     */
    inner class OpenSettingsCommand :
        ViewCommand<SettingsEditProfileView>(
            "openSettings",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.openSettings()
        }
    }

    override fun updateFirstNameEt(hasError: Boolean) {
        val command = UpdateFirstNameEtCommand(hasError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateFirstNameEt(hasError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each field's error flag has its own tag, so the first-name, last-name and phone states
     * replay independently. Repeated calls on one field keep only the last flag.
     */
    inner class UpdateFirstNameEtCommand(val hasError: Boolean) :
        ViewCommand<SettingsEditProfileView>(
            "updateFirstNameEt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.updateFirstNameEt(hasError)
        }
    }

    override fun updateLastNameEt(hasError: Boolean) {
        val command = UpdateLastNameEtCommand(hasError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateLastNameEt(hasError)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateLastNameEtCommand(val hasError: Boolean) :
        ViewCommand<SettingsEditProfileView>(
            "updateLastNameEt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.updateLastNameEt(hasError)
        }
    }

    override fun updateOwnPhoneNumberEt(hasError: Boolean, errorMessage: String) {
        val command = UpdateOwnPhoneNumberEtCommand(hasError, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateOwnPhoneNumberEt(hasError, errorMessage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error message travels with its flag in one command, so a replay never pairs a new flag
     * with an older message.
     */
    inner class UpdateOwnPhoneNumberEtCommand(
        val hasError: Boolean,
        val errorMessage: String
    ) :
        ViewCommand<SettingsEditProfileView>(
            "updateOwnPhoneNumberEt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.updateOwnPhoneNumberEt(hasError, errorMessage)
        }
    }

    override fun showDialog(title: String, message: String) {
        val command = ShowDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDialog(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingle, the last title and message stay queued and are passed again to each
     * newly attached view.
     */
    inner class ShowDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<SettingsEditProfileView>(
        "showDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SettingsEditProfileView) {
            view.showDialog(title, message)
        }
    }

    /**
     * Overrides a snackbar method inherited from the base view interface and passes duration
     * through unchanged.
     */
    override fun showSnackbar(
        stringId: Int,
        duration: ShowSnackbarDuration
    ) {
        val command = ShowSnackbarCommand(stringId, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackbar(stringId, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * messageId holds the stringId argument. Because the command runs only once, the snackbar is
     * not shown again after the screen is recreated.
     */
    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration,
    ) :
        ViewCommand<SettingsEditProfileView>(
            "showSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.showSnackbar(messageId, duration)
        }
    }

    override fun showSnackbar(
        stringId: Int,
        args: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        // The overload with format args has its own command class but shares the showSnackbar tag
        // with the plain overload. The command keeps a reference to the caller's args array.
        val command = ShowSnackbar1Command(stringId, args, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackbar(stringId, args, duration)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        val messageId: Int,
        val args: Array<String>,
        val duration: ShowSnackbarDuration
    ) :
        ViewCommand<SettingsEditProfileView>(
            "showSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsEditProfileView) {
            view.showSnackbar(messageId, args, duration)
        }
    }
}
