/*
 * Moxy view state for the team chat list. Each view method wraps its arguments in a command,
 * records it in viewCommands, and passes the call straight to every attached view. On attach, Moxy
 * replays the recorded commands by their strategy: the list and the swipe refresh keep only their
 * latest value, and snackbars are delivered once.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.util.chat.helper.TeamChatListHelper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `TeamsChatListView$$State` : MvpViewState<TeamsChatListView>(), TeamsChatListView {

	/**
	 * Uses the same "showSnackbar" tag as the overload below. Under OneExecutionStateStrategy, a
	 * snackbar is shown once and not repeated when the view reattaches.
	 */
	inner class ShowSnackbarWithArrayCommand(
		val resId: Int,
		val messages: Array<String>,
		val duration: ShowSnackbarDuration
	) : ViewCommand<TeamsChatListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TeamsChatListView) {
			view.showSnackbar(resId, messages, duration)
		}
	}

	inner class ShowSnackbarCommand(
		val resId: Int,
		val duration: ShowSnackbarDuration
	) : ViewCommand<TeamsChatListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TeamsChatListView) {
			view.showSnackbar(resId, duration)
		}
	}

	/**
	 * Uses AddToEndSingleStrategy with its own tag, so only the latest show or hide is kept and a
	 * view that reattaches gets the final refresh state.
	 */
	inner class ShowSwipeRefreshCommand(
		val isShow: Boolean
	) : ViewCommand<TeamsChatListView>("showSwipeRefresh", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TeamsChatListView) {
			view.showSwipeRefresh(isShow)
		}
	}

	/**
	 * AddToEndSingleStrategy replaces any queued list with this one, so only the newest list is
	 * replayed.
	 */
	inner class FillChatListCommand(
		val teamChatListsData: TeamChatListHelper.TeamChatsListData
	) : ViewCommand<TeamsChatListView>("fillChatList", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TeamsChatListView) {
			view.fillChatList(teamChatListsData)
		}
	}

	override fun fillChatList(teamChatListsData: TeamChatListHelper.TeamChatsListData) {
		val command = FillChatListCommand(teamChatListsData)
		// The command is recorded before the view check, so a view attaching later still receives
		// it.
		viewCommands.beforeApply(command)
		// With no view attached, afterApply is skipped and the command stays queued.
		if (hasNotView()) return
		// Attached views get the call directly; the command's apply is used only when Moxy replays
		// it.
		for (view in views) {
			view.fillChatList(teamChatListsData)
		}
		// For one-execution commands, this is where they are dropped once they have been
		// delivered.
		viewCommands.afterApply(command)
	}

	override fun showSwipeRefresh(isShow: Boolean) {
		val command = ShowSwipeRefreshCommand(isShow)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showSwipeRefresh(isShow)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * With no view attached, the snackbar stays queued; it is shown once to the next view that
	 * attaches and then dropped.
	 */
	override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
		val command = ShowSnackbarCommand(resId, duration)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showSnackbar(resId, duration)
        }
		viewCommands.afterApply(command)
    }

	/**
	 * Same flow as the overload above, with the format arguments carried in the command.
	 */
	override fun showSnackbar(
		resId: Int,
		messages: Array<String>,
		duration: ShowSnackbarDuration
	) {
		val command = ShowSnackbarWithArrayCommand(resId, messages, duration)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showSnackbar(resId, messages, duration)
		}
		viewCommands.afterApply(command)
	}
}
