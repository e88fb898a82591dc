/*
 * Accepts a stream invite: unwinds the router with backTo(null), waits, then opens the invited
 * chat through the presenter with isRunStream set to true.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.TeamChatEntity
import com.dorvario.navigation.custom.router.CustomRouter
import kotlinx.coroutines.delay

/**
 * 회의 초대 수락
 */
internal class AcceptInviteToStreamAction(
    private val presenter: TeamsChatListPresenter,
    private val inviteToStreamEntity: ChatEntity
) {
    suspend operator fun invoke(router: CustomRouter) {
// 회의 초대 수락
        router.backTo(null)
        // A fixed 500 ms pause separates the back navigation from opening the chat; it does not
        // wait on any navigation event.
        delay(500)
        presenter.onClickChat(
            TeamChatEntity.fromChatEntity(inviteToStreamEntity, presenter.myProfileDataStore.getMyId()),
            isRunStream = true
        )
    }
}
