/*
 * Declares the create-chat sheet's view contract on top of BaseMvpBottomSheetDialogView, adding a
 * button toggle whose latest value Moxy replays.
 */
package com.dorvario.customers.screens.content.createchat

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CustomerCreateChatBottomSheetView : BaseMvpBottomSheetDialogView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun enableCreateButton(isEnable: Boolean)
}
