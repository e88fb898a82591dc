package com.dorvario.navigation.custom.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Hides the screen's fragment without removing it from the container.
 */
class Hide(val screen: Screen) : Command
