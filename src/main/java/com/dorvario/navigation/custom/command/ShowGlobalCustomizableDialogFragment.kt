package com.dorvario.navigation.custom.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Adds the screen's dialog to the container outside the back stack.
 */
class ShowGlobalCustomizableDialogFragment(val screen: Screen) : Command
