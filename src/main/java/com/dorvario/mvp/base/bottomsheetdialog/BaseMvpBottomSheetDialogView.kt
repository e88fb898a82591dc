/*
 * View contract for bottom-sheet dialogs, adding a plain and a formatted snackbar command to
 * BaseMvpView.
 */
package com.dorvario.mvp.base.bottomsheetdialog

import com.dorvario.mvp.base.BaseMvpView
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseMvpBottomSheetDialogView : BaseMvpView {
    /**
     * OneExecutionStateStrategy delivers each snackbar once and does not replay it to a reattached
     * view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(idResMessage: Int, vararg formatArgs: String, duration: ShowSnackbarDuration)
}
