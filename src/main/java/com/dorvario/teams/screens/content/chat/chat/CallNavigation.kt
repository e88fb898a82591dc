/*
 * Opens the stream bottom sheet for a chat call, packing the chat id and voice-only flag into its
 * init params and tagging it with the presenter's scope name as parent scope.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.stream.stream.TeamStreamBottomSheetDialog

internal suspend fun CustomRouter.navigateToCallSheet(chatId: Int, isVoiceOnly: Boolean, presenter: TeamChatMessagePresenter) {
    navigateTo(
        TeamsScreens.TeamStreamBottomSheetScreen(
            TeamStreamBottomSheetDialog.Args(
                TeamStreamBottomSheetDialog.InitParams(chatId, isVoiceOnly),
                parentScope = presenter.scopeName
            )
        )
    )
}
