/*
 * Moxy view-state proxy standing between CallSipPresenter and the real views. Each CallSipView
 * call is wrapped in a ViewCommand and handed to viewCommands.beforeApply. The proxy returns early
 * if no view is attached; otherwise it forwards the call to every attached view and then calls
 * afterApply. The strategy on each command decides what gets replayed to a view that attaches
 * later.
 */
package com.dorvario.calls.screens.content.call

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CallSipView$$State` : MvpViewState<CallSipView>(), CallSipView {

  override fun onConnect() {
    val viewCommand: ViewCommand<CallSipView>
    viewCommand = OnConnectCommand()
    viewCommands.beforeApply(viewCommand)
    // The command has already passed through beforeApply, so the strategy keeps or drops it even
    // when there is nobody to show it to.
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.onConnect()
    }
    // afterApply comes after delivery, so one-execution commands are discarded only once a view
    // has actually received them.
    viewCommands.afterApply(viewCommand)
  }

  override fun refreshDurationCall(durationCall: String) {
    val viewCommand: ViewCommand<CallSipView>
    viewCommand = RefreshDurationCallCommand(durationCall)
    viewCommands.beforeApply(viewCommand)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.refreshDurationCall(durationCall)
    }
    viewCommands.afterApply(viewCommand)
  }

  override fun openSettings() {
    val viewCommand: ViewCommand<CallSipView>
    viewCommand = OpenSettingsCommand()
    viewCommands.beforeApply(viewCommand)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.openSettings()
    }
    viewCommands.afterApply(viewCommand)
  }

  override fun showSnackbar(snackbarText: Int, duration: ShowSnackbarDuration) {
    val viewCommand: ViewCommand<CallSipView>
    viewCommand = ShowSnackbarCommand(snackbarText, duration)
    viewCommands.beforeApply(viewCommand)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showSnackbar(snackbarText, duration)
    }
    viewCommands.afterApply(viewCommand)
  }

  /**
   * The vararg overload stores formatArgs as an array in its command so the call can be replayed
   * later.
   */
  override fun showSnackbar(
    snackbarText: Int,
    vararg formatArgs: String,
    duration: ShowSnackbarDuration,
  ) {
    val viewCommand: ViewCommand<CallSipView>
    viewCommand = ShowSnackbar1Command(snackbarText, formatArgs, duration)
    viewCommands.beforeApply(viewCommand)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      // duration has to be named because it comes after the vararg parameter.
      view.showSnackbar(snackbarText, *formatArgs, duration = duration)
    }
    viewCommands.afterApply(viewCommand)
  }

  inner class ShowSnackbarCommand(
    val arg0: Int,
    val arg1: ShowSnackbarDuration,
  ) : ViewCommand<CallSipView>(
    "showSnackbar",
    OneExecutionStateStrategy::class.java,
  ) {
    override fun apply(view: CallSipView) {
      view.showSnackbar(arg0, arg1)
    }
  }

  /**
   * Both snackbar commands share the tag "showSnackbar" and run once, so neither is replayed on
   * reattach.
   */
  inner class ShowSnackbar1Command(
    val arg0: Int,
    val arg1: Array<out String>,
    val arg2: ShowSnackbarDuration,
  ) : ViewCommand<CallSipView>(
    "showSnackbar",
    OneExecutionStateStrategy::class.java,
  ) {
    override fun apply(view: CallSipView) {
      view.showSnackbar(arg0, *arg1, duration = arg2)
    }
  }

  inner class OnConnectCommand : ViewCommand<CallSipView>(
    "onConnect",
    AddToEndSingleStrategy::class.java,
  ) {
    override fun apply(view: CallSipView) {
      view.onConnect()
    }
  }

  /**
   * AddToEndSingleStrategy keeps only the newest duration string, so per-second ticks do not pile
   * up for replay.
   */
  inner class RefreshDurationCallCommand(
    val durationCall: String,
  ) : ViewCommand<CallSipView>(
    "refreshDurationCall",
    AddToEndSingleStrategy::class.java,
  ) {
    override fun apply(view: CallSipView) {
      view.refreshDurationCall(durationCall)
    }
  }

  inner class OpenSettingsCommand : ViewCommand<CallSipView>(
    "openSettings",
    OneExecutionStateStrategy::class.java,
  ) {
    override fun apply(view: CallSipView) {
      view.openSettings()
    }
  }
}
