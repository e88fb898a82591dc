package com.dorvario.navigation.custom.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Shows the screen's fragment, which must have been added and hidden before.
 */
class Show(val screen: Screen) : Command
