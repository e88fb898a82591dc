/*
 * Implements TeamChatInfoView on Moxy's MvpViewState so a presenter can call it whether or not a
 * view is attached. Each call wraps its arguments in an inner ViewCommand and lets the command
 * queue apply that command's strategy. It then forwards the call to every attached view and calls
 * afterApply. Commands with AddToEndSingleStrategy keep only the newest call per tag for replay to
 * views that attach later. Snackbars use OneExecutionStateStrategy and are dropped after they run
 * once.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each call as a command and forwards it to the attached views.
class `TeamChatInfoView$$State` : MvpViewState<TeamChatInfoView>(),
    TeamChatInfoView {

    /**
     * Every method here follows the same order. beforeApply must run before the hasNotView check
     * so that a call made while no view is attached is still queued for replay. afterApply runs
     * only after the views have received the call.
     */
    override fun fillMemberList(memberList: List<TeamChatInfoPresenter.MemberListData>) {
        val command = FillMemberListCommand(memberList)
        // With AddToEndSingleStrategy this removes any earlier FillMemberListCommand and appends
        // this one, so two lists sent while detached replay as just the second.
        viewCommands.beforeApply(command)
        // Without a view the method stops here, and the queued command is applied when a view
        // attaches.
        if(hasNotView()) return
        for (view in views) view.fillMemberList(memberList)
        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setTitle(title)
        viewCommands.afterApply(command)
    }

    override fun setMembersCounter(count: Int) {
        val command = SetMembersCounterCommand(count)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setMembersCounter(count)
        viewCommands.afterApply(command)
    }

    override fun settingScreen(chatType: TeamChatTypeEnum) {
        val command = SettingScreenCommand(chatType)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.settingScreen(chatType)
        viewCommands.afterApply(command)
    }

    override fun setProfileInfo(user: UserEntity?) {
        val command = SetProfileInfoCommand(user)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setProfileInfo(user)
        viewCommands.afterApply(command)
    }

    override fun updateViewAsButtons(viewAs: AttachmentSettings.ViewAs) {
        val command = UpdateViewAsButtonsCommand(viewAs)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.updateViewAsButtons(viewAs)
        viewCommands.afterApply(command)
    }

    override fun updateSortByTv(sortBy: AttachmentSettings.SortBy) {
        val command = UpdateSortByTvCommand(sortBy)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.updateSortByTv(sortBy)
        viewCommands.afterApply(command)
    }

    /**
     * This overload and the formatArgs overload share the tag showSnackbar.
     * OneExecutionStateStrategy does not collapse commands by tag, so two queued snackbars both
     * show.
     */
    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showSnackbar(messageId, duration)
        // For OneExecutionStateStrategy this removes the command, so a view that attaches again
        // does not see the snackbar a second time.
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, formatArgs, duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showSnackbar(messageId, formatArgs, duration)
        viewCommands.afterApply(command)
    }

    /**
     * Separate command class for the showSnackbar overload that takes string format arguments; the
     * 1 only tells it apart from ShowSnackbarCommand.
     */
    inner class ShowSnackbar1Command(
        val messageId: Int,
        val formatArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ): ViewCommand<TeamChatInfoView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.showSnackbar(messageId, formatArgs, duration)
        }
    }

    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration
    ): ViewCommand<TeamChatInfoView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.showSnackbar(messageId, duration)
        }
    }

    inner class UpdateSortByTvCommand(
        val sortBy: AttachmentSettings.SortBy
    ): ViewCommand<TeamChatInfoView>(
        "updateSortByTv",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.updateSortByTv(sortBy)
        }
    }

    inner class UpdateViewAsButtonsCommand(
        val viewAs: AttachmentSettings.ViewAs
    ): ViewCommand<TeamChatInfoView>(
        "updateViewAsButtons",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.updateViewAsButtons(viewAs)
        }
    }

    /**
     * A null user is queued and replayed the same way as a non-null one.
     */
    inner class SetProfileInfoCommand(
        val user: UserEntity?
    ): ViewCommand<TeamChatInfoView>(
        "setProfileInfo",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.setProfileInfo(user)
        }
    }

    /**
     * Only the latest chat type is kept for replay. After two calls, a view that attaches later is
     * set up for the second type only.
     */
    inner class SettingScreenCommand(
        val chatType: TeamChatTypeEnum
    ): ViewCommand<TeamChatInfoView>(
        "settingScreen",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.settingScreen(chatType)
        }
    }

    inner class SetMembersCounterCommand(
        val count: Int
    ): ViewCommand<TeamChatInfoView>(
        "setMembersCounter",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.setMembersCounter(count)
        }
    }

    inner class SetTitleCommand(
        val title: String
    ): ViewCommand<TeamChatInfoView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.setTitle(title)
        }
    }

    /**
     * Holds the list it was given and passes that same instance to each view it is applied to.
     */
    inner class FillMemberListCommand(
        val memberList: List<TeamChatInfoPresenter.MemberListData>
    ): ViewCommand<TeamChatInfoView>(
        "fillMemberList",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: TeamChatInfoView) {
            view.fillMemberList(memberList)
        }
    }

}
