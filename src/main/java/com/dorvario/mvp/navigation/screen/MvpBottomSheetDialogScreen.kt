package com.dorvario.mvp.navigation.screen

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import com.dorvario.mvp.util.extension.addMvpArguments
import com.dorvario.navigation.custom.SupportAppScreen

/**
 * Добавление [BottomSheetDialogFragment] в навигацию стартует с добавления его в [SupportAppScreen],
 * который является надстройкой над экраном, он не является фрагментом.
 * */
open class MvpBottomSheetDialogScreen<MvpBottomSheetDialogView: BaseMvpBottomSheetDialogView, Args: BaseBottomSheetArgs>(
    private val mvpBottomSheetDialog: BaseMvpBottomSheetDialog<MvpBottomSheetDialogView, Args>,
    private val args: Args
) : SupportAppScreen() {

    private var bottomSheetDialog : BottomSheetDialogFragment? = null

    override fun getFragment() : BottomSheetDialogFragment {
        // The dialog is created on the first call and cached, so later calls return the same
        // instance without attaching arguments again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog =
                mvpBottomSheetDialog.addMvpArguments(args)
        }

        return bottomSheetDialog!!
    }

}
