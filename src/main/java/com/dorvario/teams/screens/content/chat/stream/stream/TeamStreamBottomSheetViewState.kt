/*
 * Records each call on the stream bottom sheet's view as a Moxy command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date from the recorded queue.
 * Every method keeps the same order: build the command, pass it to viewCommands.beforeApply so its
 * strategy can queue it, stop if no view is attached, call the method on each view, then call
 * afterApply. AddToEndSingleStrategy commands keep only the latest call of their kind for replay.
 * OneExecutionStateStrategy commands are dropped once a view has received them.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this proxy instead of a view; the attached views are held in `views`, which
 * comes from MvpViewState.
 */
class `TeamStreamBottomSheetView$$State` : MvpViewState<TeamStreamBottomSheetView>(),
    TeamStreamBottomSheetView {

    /**
     * Runs once and is not replayed to views that attach later.
     */
    inner class OpenSettingsCommand : ViewCommand<TeamStreamBottomSheetView>(
        "openSettings",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.openSettings()
        }
    }

    /**
     * With no view attached, the early return skips afterApply, so the queued command waits until
     * a view attaches and receives it once.
     */
    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSettings()
        }

        // afterApply is what removes a one-shot command from the queue; without this call, the
        // settings screen would be opened again on every reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier SetMirrorLocalStreamCommand in the queue, so only the current flag is
     * replayed.
     */
    inner class SetMirrorLocalStreamCommand(val isMirror: Boolean) : ViewCommand<TeamStreamBottomSheetView>(
        "setMirrorLocalStream",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.setMirrorLocalStream(isMirror)
        }
    }

    /**
     * Example: calling with true and then false while no view is attached leaves one queued
     * command, and the next view to attach is told false.
     */
    override fun setMirrorLocalStream(isMirror: Boolean) {
        val command = SetMirrorLocalStreamCommand(isMirror)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMirrorLocalStream(isMirror)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSettingCommand(val setting: TeamJoinToStreamSettingEntity) : ViewCommand<TeamStreamBottomSheetView>(
        "updateSetting",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.updateSetting(setting)
        }
    }

    /**
     * The command holds this setting object for replay, so a view that attaches later receives the
     * same instance passed here.
     */
    override fun updateSetting(setting: TeamJoinToStreamSettingEntity) {
        val command = UpdateSettingCommand(setting)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSetting(setting)
        }

        viewCommands.afterApply(command)
    }

    inner class SetChatTypeCommand(val type: TeamChatTypeEnum) : ViewCommand<TeamStreamBottomSheetView>(
        "setChatType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.setChatType(type)
        }
    }

    override fun setChatType(type: TeamChatTypeEnum) {
        val command = SetChatTypeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setChatType(type)
        }

        viewCommands.afterApply(command)
    }

    inner class ResendSurfacesCommand : ViewCommand<TeamStreamBottomSheetView>(
        "resendSurfaces",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.resendSurfaces()
        }
    }

    /**
     * A call made while no view is attached stays queued and reaches only the next view to attach.
     */
    override fun resendSurfaces() {
        val command = ResendSurfacesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resendSurfaces()
        }

        viewCommands.afterApply(command)
    }

    inner class SetMemberParamsListCommand(val memberParamsList: List<TeamStreamBottomSheetPresenter.MemberParams>) : ViewCommand<TeamStreamBottomSheetView>(
        "setMemberParamsList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.setMemberParamsList(memberParamsList)
        }
    }

    /**
     * The list built by collectMembersInCall arrives here. Only the newest list is kept for
     * replay, so a view that attaches mid-call gets the current members and not every earlier
     * list.
     */
    override fun setMemberParamsList(memberParamsList: List<TeamStreamBottomSheetPresenter.MemberParams>) {
        val command = SetMemberParamsListCommand(memberParamsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMemberParamsList(memberParamsList)
        }

        viewCommands.afterApply(command)
    }

    inner class OnStreamRecordingEventCommand(val recodingEvent: TeamStreamBottomSheetPresenter.RecodingEvent) : ViewCommand<TeamStreamBottomSheetView>(
        "onStreamRecordingEvent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.onStreamRecordingEvent(recodingEvent)
        }
    }

    /**
     * Because the strategy keeps a single command, a view that attaches later sees only the last
     * recording event, not the whole sequence.
     */
    override fun onStreamRecordingEvent(recodingEvent: TeamStreamBottomSheetPresenter.RecodingEvent) {
        val command = OnStreamRecordingEventCommand(recodingEvent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onStreamRecordingEvent(recodingEvent)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScreenSharingCommand(val isShow: Boolean) : ViewCommand<TeamStreamBottomSheetView>(
        "showScreenSharing",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.showScreenSharing(isShow)
        }
    }

    /**
     * This call is one-shot, unlike setNameScreenShare, so a reattached view gets the name back
     * but not a show or hide that was already delivered.
     */
    override fun showScreenSharing(isShow: Boolean) {
        val command = ShowScreenSharingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showScreenSharing(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNameScreenShareCommand(val name: String) : ViewCommand<TeamStreamBottomSheetView>(
        "setNameScreenShare",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.setNameScreenShare(name)
        }
    }

    override fun setNameScreenShare(name: String) {
        val command = SetNameScreenShareCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNameScreenShare(name)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIsLoaderVisibleCommand(val isVisible: Boolean) : ViewCommand<TeamStreamBottomSheetView>(
        "setIsLoaderVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.setIsLoaderVisible(isVisible)
        }
    }

    /**
     * Example: setting the loader visible and then hidden before any view attaches replays only
     * the hidden state.
     */
    override fun setIsLoaderVisible(isVisible: Boolean) {
        val command = SetIsLoaderVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIsLoaderVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has the same "showSnackbar" tag as ShowSnackbar1Command; the different class names keep the
     * commands of the two overloads apart.
     */
    inner class ShowSnackbarCommand(val messageId: Int, val duration: ShowSnackbarDuration) : ViewCommand<TeamStreamBottomSheetView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamStreamBottomSheetView) {
            view.showSnackbar(messageId, duration)
        }
    }

    /**
     * Overrides a snackbar method that the view type inherits. It is one-shot, so a message that
     * was shown is not shown again after a reattach.
     */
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

    /**
     * Array<out String> is the type a vararg String parameter has inside the function, so the
     * array is stored as the caller's varargs arrived.
     */
    inner class ShowSnackbar1Command(
        val messageId: Int,
        val messages: Array<out String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<TeamStreamBottomSheetView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The spread operator turns the stored array back into varargs, and duration has to be
         * passed by name because it follows the vararg parameter.
         */
        override fun apply(view: TeamStreamBottomSheetView) {
            view.showSnackbar(messageId, *messages, duration = duration)
        }
    }

    override fun showSnackbar(messageId: Int, vararg messages: String, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, messages, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackbar(messageId, *messages, duration = duration)
        }

        viewCommands.afterApply(command)
    }
}
