package com.dorvario.teams.screens.content.main

import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.main.chatoptions.TeamChatOptionsBottomSheetDialog

/**
 * 1:1, 1:N 채팅방 더보기 클릭시 바텀시트 다이얼로그 실행
 */
internal class ShowChatOptionsDialogAction(
    private val chatId: Int,
    private val chatType: TeamChatTypeEnum,
    private val presenter: TeamsChatListPresenter
) {
    operator fun invoke(router: CustomRouter) {
        // Only the chat id and type go into InitParams, plus the presenter's scope name as
        // parentScope, so the sheet carries no other chat data.
        router.navigateTo(
            TeamsScreens.TeamChatOptionsBottomSheetScreen(
                TeamChatOptionsBottomSheetDialog.Args(
                    initParams = TeamChatOptionsBottomSheetDialog.InitParams(
                        chatId = chatId,
                        chatType = chatType
                    ),
                    parentScope = presenter.scopeName
                )
            )
        )
    }
}
