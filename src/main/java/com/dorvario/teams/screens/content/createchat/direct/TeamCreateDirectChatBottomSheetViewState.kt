/*
 * Queues and replays the sheet's view calls for Moxy. Each method wraps its arguments in a
 * command, passes it to viewCommands.beforeApply, forwards the call to every attached view and
 * then calls afterApply. With no view attached it returns after beforeApply, so the command waits
 * in the queue and is applied when a view attaches. Snackbar commands use
 * OneExecutionStateStrategy and run once, while searchMembers and fillMemberList use
 * AddToEndSingleStrategy, so only the newest command of each kind is kept for replay.
 */
package com.dorvario.teams.screens.content.createchat.direct

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `TeamCreateDirectChatBottomSheetView$$State`
    : MvpViewState<TeamCreateDirectChatBottomSheetView>(), TeamCreateDirectChatBottomSheetView {
    override fun showSnackbar(message: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(message, duration)
        viewCommands.beforeApply(command)
        // Leaving before afterApply keeps the command queued for the next view that attaches.
        if (hasNotView()) return
        views.forEach { it.showSnackbar(message, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(
        message: Int,
        vararg arguments: String,
        duration: ShowSnackbarDuration
    ) {
        // The vararg arguments are stored as the array itself and spread back out when the command
        // is applied.
        val command = ShowSnackbar1Command(message, arguments, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // duration must be passed by name because it follows the vararg parameter.
        views.forEach { it.showSnackbar(message, *arguments, duration = duration) }
        viewCommands.afterApply(command)
    }

    override fun searchMembers(coroutineContext: CoroutineContext) {
        val command = SearchMembersCommand(coroutineContext)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The same context object is kept in the command, so a view attaching later is given it
        // again on replay.
        views.forEach { it.searchMembers(coroutineContext) }
        viewCommands.afterApply(command)
    }

    override fun fillMemberList(memberList: List<UserEntity>) {
        val command = FillMemberListCommand(memberList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fillMemberList(memberList) }
        viewCommands.afterApply(command)
    }

    // Both snackbar commands share the tag showSnackbar; the numeral suffix only separates the two
    // overloads.
    inner class ShowSnackbar1Command(
        val arg0: Int,
        val arg1: Array<out String>,
        val arg2: ShowSnackbarDuration
    ) : ViewCommand<TeamCreateDirectChatBottomSheetView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamCreateDirectChatBottomSheetView) {
            view.showSnackbar(arg0, *arg1, duration = arg2)
        }
    }

    inner class ShowSnackbarCommand(
        val arg0: Int,
        val arg1: ShowSnackbarDuration
    ) : ViewCommand<TeamCreateDirectChatBottomSheetView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamCreateDirectChatBottomSheetView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    inner class SearchMembersCommand(val coroutineContext: CoroutineContext) : ViewCommand<TeamCreateDirectChatBottomSheetView>(
        "searchMembers",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamCreateDirectChatBottomSheetView) {
            view.searchMembers(coroutineContext)
        }
    }

    inner class FillMemberListCommand(val memberList: List<UserEntity>) :
        ViewCommand<TeamCreateDirectChatBottomSheetView>(
        "fillMemberList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamCreateDirectChatBottomSheetView) {
            view.fillMemberList(memberList)
        }
    }
}
