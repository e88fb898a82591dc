/*
 * Injectable presenter with no dependencies or logic; the dismiss that the dialog calls is
 * inherited.
 */
package com.dorvario.filechooser.mvp.container

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter

import javax.inject.Inject

class FileChooserContainerBottomSheetPresenter @Inject constructor(
) : BaseMvpBottomSheetDialogPresenter<FileChooserContainerBottomSheetView>()
