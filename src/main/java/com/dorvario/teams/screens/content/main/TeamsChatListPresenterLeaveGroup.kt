/*
 * Removes the current user from a team chat. The parameters pair the chat id with the user's own
 * stored id, and a loading screen stays up while the removal runs.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import com.dorvario.teams.R

import timber.log.Timber

suspend fun TeamsChatListPresenter.leaveGroupAction(chatId: Int) {
    val params = myProfileDataStore.getMyId().let {
        TeamRemoveFromChatUseCase.Params(
            chatId = chatId,
            userId = it
        )
    }
    routerLaunch { showLoadingScreen() }
    // Both outcomes hide the loading screen shown above. Only a failure also shows the leave-group
    // error snackbar and logs the exception.
    teamRemoveFromChatUseCase.invoke(params).handle(
        onSuccess = {
            routerLaunch { hideLoadingScreen() }
        },
        onError = {
            routerLaunch { hideLoadingScreen() }
            showSnackbar(R.string.teams_main_screen_leave_group_error)
            Timber.e(it)
        }
    )
}
