/*
 * Groups the main module's fragment screens as MvpFragmentScreen subclasses, each pairing a new
 * fragment with its typed Args.
 */
package com.dorvario.main.navigation

import com.dorvario.main.screens.bottomnavigation.BottomNavigationFragment
import com.dorvario.main.screens.bottomnavigation.BottomNavigationView
import com.dorvario.main.screens.container.MainContainerFragment
import com.dorvario.main.screens.container.MainContainerView
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

object MainScreens {

    /**
     * The fragment is created by newInstance whenever this screen object is constructed, so each
     * screen instance carries its own fragment.
     */
    class MainContainerScreen(args: MainContainerFragment.Args) :
        MvpFragmentScreen<MainContainerView, MainContainerFragment.Args>(
            MainContainerFragment.newInstance(),
            args
        )

    class BottomNavigationScreen(args: BottomNavigationFragment.Args) :
        MvpFragmentScreen<BottomNavigationView, BottomNavigationFragment.Args>(
            BottomNavigationFragment.newInstance(),
            args
        )

}
