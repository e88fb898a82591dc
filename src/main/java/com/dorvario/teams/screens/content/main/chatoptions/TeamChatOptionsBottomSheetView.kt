/*
 * Declares nothing of its own; the showSnackbar overloads are inherited from the base bottom sheet
 * view.
 */
package com.dorvario.teams.screens.content.main.chatoptions

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView

interface TeamChatOptionsBottomSheetView : BaseMvpBottomSheetDialogView {

}
