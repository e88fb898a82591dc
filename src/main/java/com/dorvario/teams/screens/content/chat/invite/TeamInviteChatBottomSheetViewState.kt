/*
 * Each view call is turned into a command object and forwarded to all attached views, so a view
 * that attaches later still receives the queued commands. Every method builds a command, queues it
 * through beforeApply, returns early without a view, otherwise calls each view directly, then lets
 * afterApply update the queue.
 */
package com.dorvario.teams.screens.content.chat.invite

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamInviteChatBottomSheetView$$State` : MvpViewState<TeamInviteChatBottomSheetView>(),
    TeamInviteChatBottomSheetView {

    override fun searchMembers(coroutineContext: CoroutineContext) {
        val command = SearchMembersCommand(coroutineContext)
        // Queued before the early return so the call is kept while no view is attached; under
        // AddToEndSingleStrategy an earlier searchMembers command is replaced rather than added.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.searchMembers(coroutineContext) }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so this command is
        // replayed to the next view that attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the arguments so the same call can be repeated later through apply.
     */
    inner class SearchMembersCommand(val coroutineContext: CoroutineContext)
        :ViewCommand<TeamInviteChatBottomSheetView>("searchMembers", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TeamInviteChatBottomSheetView) {
            view.searchMembers(coroutineContext)
        }
    }

    override fun fillMemberList(memberList: List<TeamCreateGroupChatMemberData>, openState: TeamCreateGroupChatOpenState) {
        val command = FillMemberListCommand(memberList, openState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fillMemberList(memberList, openState) }
        viewCommands.afterApply(command)
    }

    inner class FillMemberListCommand(val memberList: List<TeamCreateGroupChatMemberData>, val openState: TeamCreateGroupChatOpenState)
        :ViewCommand<TeamInviteChatBottomSheetView>("fillMemberList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TeamInviteChatBottomSheetView) {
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

    inner class FillSelectMembersCounterCommand(val count: Int)
        :ViewCommand<TeamInviteChatBottomSheetView>("fillSelectMembersCounter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TeamInviteChatBottomSheetView) {
            view.fillSelectMembersCounter(count)
        }
    }

    override fun showSnackbar(message: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(message, duration)
        viewCommands.beforeApply(command)
        // With no view attached the snackbar command stays queued and is shown once when a view
        // next attaches.
        if (hasNotView()) return
        views.forEach { it.showSnackbar(message, duration) }
        // OneExecutionStateStrategy drops the command here, so a reattached view does not show the
        // snackbar again.
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val message: Int, val duration: ShowSnackbarDuration)
        :ViewCommand<TeamInviteChatBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamInviteChatBottomSheetView) {
            view.showSnackbar(message, duration)
        }
    }

    override fun showSnackbar(message: Int, vararg messages: String, duration: ShowSnackbarDuration) {
        // The vararg arrives as an array, which the command stores so it can be spread back into
        // the call on replay.
        val command = ShowSnackbar1Command(message, messages, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The spread operator passes the array back as varargs, and duration must be named because
        // it follows the vararg parameter.
        views.forEach { it.showSnackbar(message, *messages, duration = duration) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(val message: Int, val messages: Array<out String>, val duration: ShowSnackbarDuration)
        :ViewCommand<TeamInviteChatBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamInviteChatBottomSheetView) {
            view.showSnackbar(message, *messages, duration = duration)
        }
    }
}
