/*
 * Opens a chat's message screen. It stores the chat id as the presenter's opened chat, unwinds the
 * router with backTo(null), and then navigates to the message screen.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.team.TeamChatEntity
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment

/**
 *  특정 채팅팡 클릭시 메세지 화면으로 이동
 */
internal class ClickChatAction(
    private val presenter: TeamsChatListPresenter,
    private val chat: TeamChatEntity,
    private val initParams: TeamChatMessageFragment.InitParams
) {

    operator fun invoke(router: CustomRouter) {
        // The opened chat id is recorded before navigating.
        presenter.openedChatId = chat.id
        router.backTo(null)
        // The message screen receives the caller's init params unchanged, and the presenter's
        // scope name as its parentScope.
        router.navigateTo(TeamsScreens.TeamChatMessageScreen(
            args = TeamChatMessageFragment.Args(
                initParams = initParams,
                parentScope = presenter.scopeName
            )
        ))
    }

}
