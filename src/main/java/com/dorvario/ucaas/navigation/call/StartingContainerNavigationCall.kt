/*
 * Switches the starting container between its two root screens, login and main, in response to the
 * login and main navigation listener callbacks it implements. Each callback runs through the
 * inherited routerLaunch and calls newRootScreen, and the superclass is built with
 * NavigationAnim.NONE. Both container screens receive this call's scopeName in their Args. Only
 * the login path also registers a back-press listener with middleBackNotifier.
 */
package com.dorvario.ucaas.navigation.call

import androidx.lifecycle.LifecycleCoroutineScope

import com.dorvario.login.mvp.LoginScreens
import com.dorvario.login.mvp.screens.container.LoginContainerFragment
import com.dorvario.login.navigation.call.LoginNavigationCallListener
import com.dorvario.main.navigation.MainScreens
import com.dorvario.main.navigation.call.MainNavigationCallListener
import com.dorvario.main.screens.container.MainContainerFragment
import com.dorvario.mvp.notifire.MiddleBackNotifier
import com.dorvario.navigation.NavigationCall
import com.dorvario.navigation.anim.ChangeAnimListener
import com.dorvario.navigation.anim.NavigationAnim
import com.dorvario.navigation.custom.router.CustomRouter

class StartingContainerNavigationCall(
    router: CustomRouter,
    scopeName: String,
    changeAnimListener: ChangeAnimListener,
    lifeCycleScope: LifecycleCoroutineScope,
    private val middleBackNotifier: MiddleBackNotifier
) : NavigationCall(
    router,
    scopeName,
    changeAnimListener,
    lifeCycleScope,
    NavigationAnim.NONE
), LoginNavigationCallListener.Listener, MainNavigationCallListener.Listener {

    override fun openLoginContainerScreen() {
        routerLaunch{
            // The login container receives this call's scopeName in its Args. It takes the back
            // presses of the starting container, as a selected tab does on the main screen.
            val screen = LoginScreens.LoginContainerScreen(LoginContainerFragment.Args(scopeName))
            // The login fragment must implement OnBackPressedListener, or this cast throws
            // ClassCastException before the screen is shown.
            middleBackNotifier.setListener(screen.fragment as MiddleBackNotifier.OnBackPressedListener)
            newRootScreen(screen)
        }
    }

    override fun openMainContainerScreen() {
        routerLaunch {
            // Unlike the login path, this registers no back listener and passes only the
            // scopeName.
            newRootScreen(
                MainScreens.MainContainerScreen(
                    MainContainerFragment.Args(scopeName)
                )
            )
        }
    }
}
