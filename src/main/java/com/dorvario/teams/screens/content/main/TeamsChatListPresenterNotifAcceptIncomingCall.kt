/*
 * Accepts a call from a notification: it parses the payload, shows a loading screen via the
 * presenter's router, looks up the chat, passes it to the stream invite helper, then hides
 * loading.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.mvp.util.notification.entity.IncomingVideoCallContent
import com.dorvario.mvp.util.notification.entity.toIncomingVideoCallContent
import kotlinx.coroutines.CoroutineScope

internal class TeamsChatListPresenterNotifAcceptIncomingCall(
    private val content: String?,
    private val presenter: TeamsChatListPresenter,
    private val category: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // A null or unparsable payload returns before loading is shown, so no hide step is needed.
        val localData: IncomingVideoCallContent = content.toIncomingVideoCallContent() ?: return

        presenter.routerLaunch(TeamsChatListPresenterNotifAcceptIncomingCallShowLoading(presenter))

        val chat: ChatEntity? = presenter.getChatById(localData.chatId)

        // A missing chat skips acceptance but still hides loading.
        if (chat != null) {
            // A null or unknown category falls to notifAcceptCall.
            when(category) {
                "incoming-voice-call" -> {
                    presenter.teamStreamInviteHelper.notifAcceptInviteToStream(chat)
                }
                else -> {
                    presenter.teamStreamInviteHelper.notifAcceptCall(chat)
                }
            }
        }

        presenter.routerLaunch(TeamsChatListPresenterNotifAcceptIncomingCallHideLoading(presenter))
    }
}
