package com.dorvario.calls.screens.content.call

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen contract; openSettings runs once, so a reattached view does not reopen settings.
 */
interface CallSipView : BaseMvpBottomSheetDialogView {

    fun onConnect()

    fun refreshDurationCall(durationCall: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSettings()
}
