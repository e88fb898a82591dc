/*
 * Records each call made on the group-chat creation view so Moxy can replay it to views that
 * attach later. Each method wraps its arguments in a command object and hands it to the command
 * queue. It then forwards the call to every attached view and notifies the queue afterwards. The
 * five screen commands use the add-to-end-single strategy, so a newer call replaces the queued one
 * with the same tag. The two snackbar commands use the one-execution strategy, so they are dropped
 * once shown.
 */
package com.dorvario.teams.screens.content.createchat.group

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamCreateGroupChatBottomSheetView$$State` :
    MvpViewState<TeamCreateGroupChatBottomSheetView>(),
    TeamCreateGroupChatBottomSheetView {
    override fun fillMemberList(
        memberList: List<TeamCreateGroupChatMemberData>,
        openState: TeamCreateGroupChatOpenState,
    ) {
        val command = FillMemberListCommand(memberList, openState)
        // beforeApply lets the command's strategy update the queue first, so the command is stored
        // even when no view is attached.
        viewCommands.beforeApply(command)

        // Without an attached view the call stops here, and the queued command is replayed through
        // apply when a view attaches.
        if (hasNotView()) return

        views.forEach { it.fillMemberList(memberList, openState) }
        // afterApply lets the strategy drop executed commands; add-to-end-single keeps this one,
        // so a recreated view still gets the latest list.
        viewCommands.afterApply(command)
    }

    /**
     * The tag fillMemberList identifies this command in the queue, so a new call with the same tag
     * removes the earlier one.
     */
    inner class FillMemberListCommand(
        val memberList: List<TeamCreateGroupChatMemberData>,
        val openState: TeamCreateGroupChatOpenState,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "fillMemberList", AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.fillMemberList(memberList, openState)
        }
    }

    override fun fillSelectMembersCounter(count: Int) {
        val command = FillSelectMembersCounterCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fillSelectMembersCounter(count) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last counter value survives: calls with 2 and then 3 leave one queued command
     * holding 3.
     */
    inner class FillSelectMembersCounterCommand(
        val count: Int,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "fillSelectMembersCounter", AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.fillSelectMembersCounter(count)
        }
    }

    override fun setOpenState(openState: TeamCreateGroupChatOpenState) {
        val command = SetOpenStateCommand(openState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setOpenState(openState) }
        viewCommands.afterApply(command)
    }

    inner class SetOpenStateCommand(
        val openState: TeamCreateGroupChatOpenState,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "setOpenState", AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.setOpenState(openState)
        }
    }

    override fun enableCreateButton(isEnable: Boolean) {
        val command = EnableCreateButtonCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.enableCreateButton(isEnable) }
        viewCommands.afterApply(command)
    }

    inner class EnableCreateButtonCommand(
        val isEnable: Boolean,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "enableCreateButton", AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.enableCreateButton(isEnable)
        }
    }

    override fun searchMembers(coroutineContext: CoroutineContext) {
        val command = SearchMembersCommand(coroutineContext)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.searchMembers(coroutineContext) }
        viewCommands.afterApply(command)
    }

    inner class SearchMembersCommand(
        val coroutineContext: CoroutineContext,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "searchMembers", AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.searchMembers(coroutineContext)
        }
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)

        // If no view is attached, the snackbar stays queued and is shown once, on the next attach.
        if (hasNotView()) return

        views.forEach { it.showSnackbar(messageId, duration) }
        // The one-execution strategy removes the command here, so a snackbar already shown is not
        // shown again after the view is recreated.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>(
        "showSnackbar", OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.showSnackbar(messageId, duration)
        }
    }

    override fun showSnackbar(messageId: Int, vararg texts: String, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarTextsCommand(messageId, texts, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // texts is spread back into the vararg, and duration must be passed by name because it
        // follows the vararg.
        views.forEach { it.showSnackbar(messageId, *texts, duration = duration) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showSnackbar tag with the single-message command, but the one-execution strategy
     * does not replace by tag, so both can be queued at once.
     */
    inner class ShowSnackbarTextsCommand(
        val messageId: Int,
        val texts: Array<out String>,
        val duration: ShowSnackbarDuration,
    ) : ViewCommand<TeamCreateGroupChatBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamCreateGroupChatBottomSheetView) {
            view.showSnackbar(messageId, *texts, duration = duration)
        }
    }
}
