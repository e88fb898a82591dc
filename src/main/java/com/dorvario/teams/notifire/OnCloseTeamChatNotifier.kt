/*
 * Relays close-chat events, with a nullable chat id, to one replaceable listener; events sent
 * before a listener is set are dropped.
 */
package com.dorvario.teams.notifire

import javax.inject.Inject

class OnCloseTeamChatNotifier @Inject constructor() {
    private var listener: OnCloseTeamChat? = null

    /**
     * Replaces any earlier listener, so only the last one set receives events.
     */
    fun setListener(listener: OnCloseTeamChat) {
        this.listener = listener
    }

    fun notifyListener(chatId: Int?) {
        listener?.onCloseTeamChat(chatId)
    }

    interface OnCloseTeamChat {
        fun onCloseTeamChat(chatId: Int?)
    }
}
