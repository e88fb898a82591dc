/*
 * Shows the incoming-call bottom sheet for a stream invite, filled with the inviting chat's avatar
 * and name and a null number. When the sheet reports the user's answer, the follow-up work runs as
 * an IO job launched on the presenter and kept in inviteToStreamJob.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.incomingcall.TeamIncomingCallBottomSheetDialog

/**
 * 영상통화 초대 혹은 영상통화 연결 요청이 왔을 때 송출하는 바텀시트
 */
internal class InviteToStreamAction(
    private val inviteToStreamEntity: ChatEntity,
    private val presenter: TeamsChatListPresenter,
    private val callback: suspend (isVideoCall: Boolean) -> Unit
) {
    operator fun invoke(router: CustomRouter) {
        router.navigateTo(
            TeamsScreens.TeamIncomingCallBottomSheetScreen(
                TeamIncomingCallBottomSheetDialog.Args(
                    initParams = TeamIncomingCallBottomSheetDialog.InitParams(
                        avatar = inviteToStreamEntity.avatar,
                        fullName = inviteToStreamEntity.name,
                        number = null
                    ),
                    parentScope = presenter.scopeName
                ),
                object : TeamIncomingCallBottomSheetDialog.Listener {
                    override fun onAcceptCall(isAcceptCall: Boolean) {
                        // The job is stored on the presenter so that the loading screen's back
                        // handler can cancel it. Each new answer replaces the stored reference.
                        presenter.inviteToStreamJob = presenter.launchIO {
                            if (isAcceptCall) { //영상통화 수락인 경우 로딩 송출
                                // Only acceptance shows the loading screen, before the callback
                                // runs.
                                presenter.showLoadingScreen(object : LoadingDialogFragment.OnBackPressedListener {
                                    override fun onBackPressedLoadingDialogFragment() {
                                        // A back press cancels the job running the callback and
                                        // closes the loading screen.
                                        presenter.inviteToStreamJob?.cancel()
                                        presenter.hideLoadingScreen()
                                    }
                                })
                            }
                            // Runs for accept and decline alike, and passes the answer through as
                            // isVideoCall.
                            callback(isAcceptCall)
                        }
                    }
                }
            )
        )
    }
}
