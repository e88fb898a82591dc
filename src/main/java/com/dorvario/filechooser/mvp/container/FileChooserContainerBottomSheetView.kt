/*
 * Declares the container bottom sheet view and adds nothing to BaseMvpBottomSheetDialogView.
 */
package com.dorvario.filechooser.mvp.container

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView

interface FileChooserContainerBottomSheetView : BaseMvpBottomSheetDialogView
