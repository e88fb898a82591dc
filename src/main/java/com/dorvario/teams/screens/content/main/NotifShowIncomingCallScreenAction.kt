/*
 * Handles an incoming-call notification received while the app is open. It parses the content,
 * wraps the chat lookup and invite flow between show-loading and hide-loading router actions, and
 * starts the invite only if the chat exists.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.mvp.util.notification.entity.toIncomingVideoCallContent

/**
 * 현재 앱 떠있을때 notif만 받은 경우 화상 통화 참여하기
 */
internal class NotifShowIncomingCallScreenAction(
    private val content: String?,
    private val presenter: TeamsChatListPresenter,
    private val category: String?
) {

    suspend operator fun invoke() {
        // Null or unparseable content returns here, before any loading is shown.
        val incomingCallContent = content.toIncomingVideoCallContent() ?: return
        presenter.routerLaunch(TeamsChatListPresenterNotifShowIncomingCallScreenShowLoading(presenter))
        presenter
            .getChatById(incomingCallContent.chatId)
            ?.let { presenter.onInviteToStream(it, TeamsChatListPresenterNotifShowIncomingCallScreenResult(category, presenter, it)) }
        // Loading is hidden whether or not a chat was found for the parsed id.
        presenter.routerLaunch(TeamsChatListPresenterNotifShowIncomingCallScreenHideLoading(presenter))
    }

}
