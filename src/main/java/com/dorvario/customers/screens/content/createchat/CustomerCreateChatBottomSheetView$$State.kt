/*
 * Implements the view by recording each call as a Moxy command before forwarding it to the
 * attached views. beforeApply lets the command's strategy update the queue. With no view attached,
 * the method returns before afterApply and leaves the command queued, so it replays when a view
 * attaches. The button state keeps only its latest value, while snackbar commands run once and are
 * then dropped.
 */
package com.dorvario.customers.screens.content.createchat

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CustomerCreateChatBottomSheetView$$State` : MvpViewState<CustomerCreateChatBottomSheetView>(), CustomerCreateChatBottomSheetView {

	override fun enableCreateButton(isEnable: Boolean) {
		val command = EnableCreateButtonCommand(isEnable)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.enableCreateButton(isEnable) }

		viewCommands.afterApply(command)
	}

	override fun showSnackbar(
		idResMessage: Int,
		duration: ShowSnackbarDuration,
	) {
		val command = ShowSnackbarCommand(idResMessage, duration)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showSnackbar(idResMessage, duration) }

		viewCommands.afterApply(command)
	}

	override fun showSnackbar(
		idResMessage: Int,
		vararg messages: String,
		duration: ShowSnackbarDuration,
	) {
		val command = ShowSnackbar1Command(idResMessage, messages, duration)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showSnackbar(idResMessage, *messages, duration = duration) }

		viewCommands.afterApply(command)
	}


	/**
	 * AddToEndSingleStrategy removes any earlier enableCreateButton command before adding this
	 * one, so a reattached view gets only the last state: a queued false followed by true replays
	 * just true.
	 */
	inner class EnableCreateButtonCommand(
		val isEnable: Boolean,
	) : ViewCommand<CustomerCreateChatBottomSheetView>("enableCreateButton", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CustomerCreateChatBottomSheetView) {
			view.enableCreateButton(isEnable)
		}
	}

	inner class ShowSnackbarCommand(
		val arg0: Int,
		val arg1: ShowSnackbarDuration,
	) : ViewCommand<CustomerCreateChatBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CustomerCreateChatBottomSheetView) {
			view.showSnackbar(arg0, arg1)
		}
	}

	/**
	 * Both snackbar overloads share the "showSnackbar" tag. This one stores the format arguments
	 * as an array and spreads them back into the vararg in apply.
	 */
	inner class ShowSnackbar1Command(
		val arg0: Int,
		val arg1: Array<out String>,
		val arg2: ShowSnackbarDuration,
	) : ViewCommand<CustomerCreateChatBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CustomerCreateChatBottomSheetView) {
			view.showSnackbar(arg0, *arg1, duration = arg2)
		}
	}
}
