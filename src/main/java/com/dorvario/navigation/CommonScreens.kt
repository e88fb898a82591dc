/*
 * Groups Cicerone screens that build the shared dialog fragments. Each getFragment call makes a
 * new fragment instance and attaches the listener given to the screen, which may be null.
 */
package com.dorvario.navigation

import androidx.fragment.app.DialogFragment
import com.dorvario.navigation.custom.SupportAppScreen
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.navigation.screens.loading.LoadingDialogFragment

object CommonScreens {
    class LoadingDialogFragmentScreen(
        private val listener: LoadingDialogFragment.OnBackPressedListener? = null
    ) : SupportAppScreen() {

        override fun getFragment(): DialogFragment {
            return LoadingDialogFragment.newInstance().also {
                it.setListener(listener)
            }
        }
    }

    class CustomizableDialogScreen(
        private val args: CustomizableDialogFragment.Args,
        private val listener: CustomizableDialogFragment.OnClickButtonListener? = null
    ) : SupportAppScreen() {

        override fun getFragment(): DialogFragment {
            // args are passed to newInstance unchanged, and the listener is set afterward on the
            // created fragment.
            return CustomizableDialogFragment.newInstance(args).also {
                it.setListener(listener)
            }
        }
    }
}
