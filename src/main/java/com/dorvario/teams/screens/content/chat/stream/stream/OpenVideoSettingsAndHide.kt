/*
 * Opens settings through the presenter's view, then hides one bottom sheet.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.navigation.custom.router.CustomRouter

import kotlinx.coroutines.CoroutineScope

class OpenVideoSettingsAndHide(private val presenter: TeamStreamBottomSheetPresenter, private val router: CustomRouter) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Runs in the caller's coroutine context, with no switch to the presenter's main launch.
        presenter.viewState.openSettings()
        router.hideOneBottomSheetDialogFragmentRouter()
    }

}
