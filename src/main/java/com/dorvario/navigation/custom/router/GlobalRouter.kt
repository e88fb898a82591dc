/*
 * Unlike the inherited showCustomizableDialog, which uses navigateTo, the global dialog is opened
 * by sending an Add command.
 */
package com.dorvario.navigation.custom.router

import com.dorvario.navigation.CommonScreens
import com.dorvario.navigation.custom.command.Add
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class GlobalRouter : CustomRouter() {

    fun showGlobalCustomizableDialog(
        args: CustomizableDialogFragment.Args,
        listener: CustomizableDialogFragment.OnClickButtonListener? = null
    ) {
        val screen = CommonScreens.CustomizableDialogScreen(
            args,
            listener
        )
        // Add goes through executeCommands, the same custom-command path that CustomRouter.add
        // uses.
        executeCommands(Add(screen))
    }
}
