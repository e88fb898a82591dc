/*
 * Implements MainContainerView as a Moxy view state: each call wraps its arguments in a command,
 * records it in the command queue, runs it on every attached view and then tells the queue it was
 * applied. The queue replays recorded commands to views that attach later, and each command's
 * strategy decides which commands it keeps.
 */
package com.dorvario.main.screens.container

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `MainContainerView$$State`
	: MvpViewState<MainContainerView>(), MainContainerView {
	
	override fun showBottomNavigation(isShow: Boolean?) {
		val command = ShowBottomNavigationCommand(isShow)
		// beforeApply records the command first, so it is kept even when no view is attached yet.
		viewCommands.beforeApply(command)
		// With no views attached, the command waits in the queue and afterApply is skipped.
		if (hasNotView()) return
		views.forEach { view ->
			view.showBottomNavigation(isShow)
		}
		viewCommands.afterApply(command)
	}
	
	inner class ShowBottomNavigationCommand(val isShow: Boolean?)
		: ViewCommand<MainContainerView>("showBottomNavigation", AddToEndSingleStrategy::class.java) {
		override fun apply(view: MainContainerView) {
			view.showBottomNavigation(isShow)
		}
	}
	
	override fun loadAds() {
		val command = LoadAdsCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { view ->
			view.loadAds()
		}
		viewCommands.afterApply(command)
	}
	
	inner class LoadAdsCommand
		: ViewCommand<MainContainerView>("loadAds", AddToEndSingleStrategy::class.java) {
		override fun apply(view: MainContainerView) {
			view.loadAds()
		}
	}
	
	override fun showSnackbar(messageRes: Int, duration: ShowSnackbarDuration) {
		val command = ShowSnackbarCommand(messageRes, duration)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { view ->
			view.showSnackbar(messageRes, duration)
		}
		viewCommands.afterApply(command)
	}
	
	inner class ShowSnackbarCommand(
		val messageRes: Int,
		val duration: ShowSnackbarDuration
	)
		: ViewCommand<MainContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MainContainerView) {
			view.showSnackbar(messageRes, duration)
		}
	}
	
	override fun showSnackbar(messageRes: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
		val command = ShowSnackbar1Command(messageRes, messages, duration)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { view ->
			view.showSnackbar(messageRes, messages, duration)
		}
		viewCommands.afterApply(command)
	}
	
	// This overload has its own command class but shares the "showSnackbar" tag, and its messages
	// array is passed on to the view unchanged.
	inner class ShowSnackbar1Command(
		val messageRes: Int,
		val messages: Array<String>,
		val duration: ShowSnackbarDuration
	)
		: ViewCommand<MainContainerView>("showSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MainContainerView) {
			view.showSnackbar(messageRes, messages, duration)
		}
	}
}
