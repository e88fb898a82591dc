/*
 * Declares the incoming call sheet's view contract, with no methods beyond its base.
 */
package com.dorvario.teams.screens.content.incomingcall

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView

interface TeamIncomingCallBottomSheetView : BaseMvpBottomSheetDialogView {

}
