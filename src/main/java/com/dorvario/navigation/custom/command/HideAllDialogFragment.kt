/*
 * Marker Cicerone command with no data, sent by CustomRouter.hideAllDialogFragmentRouter.
 */
package com.dorvario.navigation.custom.command

import com.github.terrakok.cicerone.Command

class HideAllDialogFragment() : Command
