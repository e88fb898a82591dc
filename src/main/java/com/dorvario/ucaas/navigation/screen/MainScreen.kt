/*
 * Screen key whose getFragment builds a new StartingContainerFragment on each call; the object
 * only groups it.
 */
package com.dorvario.ucaas.navigation.screen

import androidx.fragment.app.Fragment

import com.dorvario.navigation.custom.SupportAppScreen
import com.dorvario.ucaas.mvp.main.fragment.StartingContainerFragment

object MainScreen {
    class StartingContainerScreen() : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return StartingContainerFragment.newInstance()
        }
    }
}
