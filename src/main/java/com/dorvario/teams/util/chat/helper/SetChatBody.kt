/*
 * Loads the screen's chat, then enables the send button.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment

internal suspend fun TeamChatMessageHelper.setChatBody() {
    // Create mode or a null chatId uses getChat; otherwise the chat is fetched by id and emitted
    // only when non-null.
    if(initParams.openType == TeamChatMessageFragment.OpenType.CREATE || initParams.chatId == null) {
        getChat()
    } else {
        getChatByIdUseCase.invoke(initParams.chatId).handle(
            onSuccess = { chat -> chat?.let { emitChat(it) } },
            onError = { logChatError(it) }
        )
    }

    listener?.enableSendMessageBtn(true)
}
