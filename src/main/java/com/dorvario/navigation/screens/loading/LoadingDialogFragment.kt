/*
 * Shows a full-screen loading dialog that the user cannot dismiss. onCreateDialog inflates the
 * layout into a styled Dialog that is not cancelable and whose back press only notifies the
 * listener. onResume then stretches the root layout to the display size. The listener is kept only
 * in memory, so a recreated fragment has none until setListener is called again.
 */
package com.dorvario.navigation.screens.loading

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.dorvario.navigation.R

class LoadingDialogFragment : DialogFragment() {

    companion object {

        fun newInstance() = LoadingDialogFragment()
    }

    private var listener: OnBackPressedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater
            .inflate(R.layout.dialog_fragment_loading, null)

        val dialog = object : Dialog(requireContext(), R.style.LoadingDialogStyle) {

            // Without a super call, back never closes the dialog; with no listener the press is
            // ignored.
            override fun onBackPressed() {
                listener?.onBackPressedLoadingDialogFragment()
            }
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreateDialog, so the dialog and window read with !! below already exist.
        setFullScreenDialog()
    }

    private fun setFullScreenDialog() {

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels

        val dialog = dialog!!
        val window = dialog.window!!

        val dialogLayout = window.decorView
            .findViewById<ConstraintLayout>(R.id.dialog_fragment_loading_layout)

        // The existing params are overwritten in place; on a 1080x2340 display the root becomes
        // 1080 by 2340 pixels.
        val layoutParams = dialogLayout.layoutParams
        layoutParams.width = deviceWidth
        layoutParams.height = deviceHeight
    }

    fun setListener(listener: OnBackPressedListener?) {
        this.listener = listener
    }

    interface OnBackPressedListener {

        fun onBackPressedLoadingDialogFragment()
    }
}
