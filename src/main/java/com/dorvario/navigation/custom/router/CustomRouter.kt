/*
 * Extends the Cicerone Router with helpers that turn a call into a command. The hide helpers and
 * add, show and hide wrap the custom command classes and pass them to executeCommands. The loading
 * screen and customizable dialog are opened with navigateTo and a CommonScreens screen. The
 * loading screen is not closed by back navigation: hideLoadingScreenRouter sends a separate
 * HideLoadingScreen command.
 */
package com.dorvario.navigation.custom.router

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.dorvario.navigation.CommonScreens
import com.dorvario.navigation.custom.command.Add
import com.dorvario.navigation.custom.command.Hide
import com.dorvario.navigation.custom.command.HideAllDialogFragment
import com.dorvario.navigation.custom.command.HideLoadingScreen
import com.dorvario.navigation.custom.command.HideOneBottomSheetDialogFragment
import com.dorvario.navigation.custom.command.HideOneDialogFragment
import com.dorvario.navigation.custom.command.Show
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.navigation.screens.loading.LoadingDialogFragment

open class CustomRouter : Router() {

    fun hideAllDialogFragmentRouter() {
        executeCommands(HideAllDialogFragment())
    }

    fun hideOneDialogFragmentRouter() {
        executeCommands(HideOneDialogFragment())
    }

    fun hideOneBottomSheetDialogFragmentRouter() {
        executeCommands(HideOneBottomSheetDialogFragment())
    }

    /**
     * The listener is null by default and travels inside the CommonScreens screen object, not
     * through the router.
     */
    fun showLoadingScreenRouter(
        listener: LoadingDialogFragment.OnBackPressedListener? = null
    ) {
        navigateTo(
            CommonScreens.LoadingDialogFragmentScreen(
                listener = listener
            )
        )
    }

    fun hideLoadingScreenRouter() {
        executeCommands(HideLoadingScreen())
    }

    fun showCustomizableDialog(
        args: CustomizableDialogFragment.Args,
        listener: CustomizableDialogFragment.OnClickButtonListener? = null
    ) {
        navigateTo(CommonScreens.CustomizableDialogScreen(
            args,
            listener
        ))
    }

    /**
     * Each of add, show and hide sends exactly one command wrapping the given screen, and the
     * navigator decides how it is applied.
     */
    fun add(screen: Screen) {
        executeCommands(Add(screen))
    }

    fun show(screen: Screen) {
        executeCommands(Show(screen))
    }

    fun hide(screen: Screen) {
        executeCommands(Hide(screen))
    }
}
