/*
 * Passes screen arguments as one Serializable under the PARAMS key: addMvpArguments stores them
 * before a fragment or bottom sheet is shown, and getMvpArguments reads them back inside it, so
 * both sides must agree on the Args type.
 */
package com.dorvario.mvp.util.extension

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import com.dorvario.mvp.base.fragment.BaseMvpFragment
import com.dorvario.mvp.base.fragment.BaseMvpFragmentView

const val PARAMS: String = "params"

fun <MvpFragmentView: BaseMvpFragmentView, Args : BaseArgs> BaseMvpFragment<MvpFragmentView, Args>.addMvpArguments(
    args: BaseArgs
): BaseMvpFragment<MvpFragmentView, Args> {
    // Replaces any existing arguments bundle rather than merging into it, and returns the same
    // instance so creation can be chained.
    arguments = Bundle().apply {
        putSerializable(PARAMS, args)
    }
    return this
}

fun <MvpBottomSheetDialogView : BaseMvpBottomSheetDialogView, Args : BaseBottomSheetArgs> BaseMvpBottomSheetDialog<MvpBottomSheetDialogView, Args>.addMvpArguments(
    args: Args
): BaseMvpBottomSheetDialog<MvpBottomSheetDialogView, Args> {
    arguments = Bundle().apply {
        putSerializable(PARAMS, args)
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <Args : BaseArgs> Fragment.getMvpArguments(): Args {
    // requireArguments throws IllegalStateException when no bundle was set; the generic cast is
    // unchecked, so a wrong Args subtype may only fail later where the value is used.
    return requireArguments().getSerializable(PARAMS) as Args
}
