/*
 * Hides the bottom navigation for as long as this presenter lives. It hides it when the first view
 * attaches and shows it again when the presenter is destroyed. Because the presenter can outlive a
 * single view, the bar stays hidden across view recreation.
 */
package com.dorvario.teams.screens.content.view.video

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.ShowBottomNavigationHandler
import javax.inject.Inject

class ViewVideoPresenter
    @Inject
    constructor(
        private val showBottomNavigationHandler: ShowBottomNavigationHandler,
    ) : BaseMvpLocalPresenter<ViewVideoView>() {
        override fun onFirstViewAttach() {
            super.onFirstViewAttach()

            showBottomNavigationHandler.showBottomNavigation(false)
        }

        override fun onDestroy() {
            super.onDestroy()

            showBottomNavigationHandler.showBottomNavigation(true)
        }
    }
