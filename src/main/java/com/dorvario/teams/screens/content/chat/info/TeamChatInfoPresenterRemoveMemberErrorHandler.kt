/*
 * Handles a failed member removal by hiding the loading screen through the router, showing an
 * error snackbar and logging the exception.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.teams.R
import timber.log.Timber

class TeamChatInfoPresenterRemoveMemberErrorHandler(
    private val presenter: TeamChatInfoPresenter
) {
    operator fun invoke(e: Exception) {
        presenter.routerLaunch { it.hideLoadingScreenRouter() }
        presenter.showSnackbar(R.string.chat_info_error_member_remove)
        Timber.e(e)
    }
}
