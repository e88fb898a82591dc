package com.dorvario.navigation.custom.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Adds the screen's fragment over the current one in the container and puts it on the back stack.
 */
class Add(val screen: Screen) : Command
