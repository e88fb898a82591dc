/*
 * Presenter that makes the settings screen the root of the container's navigation stack once it
 * gets its first view.
 */
package com.dorvario.settings.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.settings.navigation.SettingsScreens
import com.dorvario.settings.screens.content.main.SettingsFragment
import javax.inject.Inject

class SettingsContainerPresenter @Inject constructor() :
    BaseMvpMiddlePresenter<SettingsContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first view attach, so recreating the view does not reset the stack; the
        // settings screen's Args get this presenter's scopeName.
        routerLaunch { router: CustomRouter ->
            router.newRootScreen(SettingsScreens.SettingsScreen(SettingsFragment.Args(this.scopeName)))
        }
    }
}
