/*
 * Handles the hide action of the team chat options bottom sheet. A click runs the hide use case
 * with the chat id from the injected init params and shows a loading screen around the call. On
 * success it calls onBackPressed. On failure it shows an error snackbar and logs the throwable.
 */
package com.dorvario.teams.screens.content.main.chatoptions

import com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.teams.R
import javax.inject.Inject
import timber.log.Timber

class TeamChatOptionsBottomSheetPresenter @Inject constructor(
    private val initParams: TeamChatOptionsBottomSheetDialog.InitParams,
    private val teamHideFromChatUseCase: TeamHideFromChatUseCase
) : BaseMvpBottomSheetDialogPresenter<TeamChatOptionsBottomSheetView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    // hide button
    fun onClickHideButton() {
        hideChat()
    }

    /**
     * The use case runs inside launchIO, and loading screen changes go through routerLaunch. Both
     * the success and error branches call hideLoadingScreen, so neither outcome leaves the loading
     * screen up.
     */
    private fun hideChat() {
        launchIO {
            val params = TeamHideFromChatUseCase.Params(
                chatId = initParams.chatId
            )

            routerLaunch {
                showLoadingScreen()
            }
            teamHideFromChatUseCase.invoke(params).handle(
                onSuccess = {
                    routerLaunch {
                        hideLoadingScreen()
                    }
                    onBackPressed()
                },
                onError = {
                    routerLaunch {
                        hideLoadingScreen()
                    }
                    showSnackbar(R.string.teams_chat_option_screen_error_hide_chat)
                    Timber.e(it)
                }
            )
        }
    }
    // hide button end


}
