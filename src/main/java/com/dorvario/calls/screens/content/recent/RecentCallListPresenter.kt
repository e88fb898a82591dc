/*
 * Drives the recent-call screen. On first attach it waits two seconds in a coroutine started by
 * launchMain and then tells the view to fill its list. A row click navigates to the call history
 * screen and passes this presenter's scopeName in that screen's Args.
 */
package com.dorvario.calls.screens.content.recent

import com.dorvario.calls.navigation.CallsScreens
import com.dorvario.calls.screens.content.history.CallHistoryFragment
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter

import javax.inject.Inject

import kotlinx.coroutines.delay

class RecentCallListPresenter @Inject constructor() :
    BaseMvpLocalPresenter<RecentCallListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchMain {
            delay(2_000)
            // Going through viewState means the command is kept and replayed if no view is
            // attached when the delay ends.
            viewState.fillRecentCallList()
        }
    }

    fun onClickRecent() {
        routerLaunch {
            it.navigateTo(
                CallsScreens.CallHistoryScreen(
                    CallHistoryFragment.Args(scopeName)
                )
            )
        }
    }
}
