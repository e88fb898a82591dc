/*
 * Drives the teams container: on first attach it gives DateFormat the injected context and makes
 * the teams chat list the new root screen, passing this presenter's scope name as the parent
 * scope. It also dismisses all dialog fragments on a close-stream request, but only while
 * TeamStreamBottomSheetPresenter reports the stream as running.
 */
package com.dorvario.teams.screens.container

import android.content.Context
import com.dorvario.dateformat.DateFormat
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.stream.stream.TeamStreamBottomSheetPresenter
import com.dorvario.teams.screens.content.main.TeamsChatListFragment
import javax.inject.Inject

class TeamsContainerPresenter @Inject constructor(
    private val context: Context
) : BaseMvpMiddlePresenter<TeamsContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        DateFormat.appContext = context
        routerLaunch {
            it.newRootScreen(TeamsScreens.TeamsScreen(TeamsChatListFragment.Args(scopeName)))
        }
    }

    fun closeTeamStreamBottomSheet() {
        if (TeamStreamBottomSheetPresenter.isTeamStreamRun) {
            routerLaunch { router ->
                router.hideAllDialogFragmentRouter()
            }
        }
    }
}
