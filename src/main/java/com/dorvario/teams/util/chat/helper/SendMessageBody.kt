/*
 * Sends the message with any pending attachments for the current chat and routes the result to
 * sendMessageSuccess or sendMessageError.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase

internal suspend fun TeamChatMessageHelper.sendMessageBody(message: String) {
    if(!isAbleSendMessage(message)) return

    // Disabled to block repeat sends while the request runs; both result handlers turn it back on.
    listener?.enableSendMessageBtn(false)

    teamSendMessageUseCase.invoke(
        TeamSendMessageUseCase.Params(
            chat().id,
            message,
            teamChatMyAttachmentHelper.getAttachmentList()
        )
    ).handle(
        onSuccess = { sendMessageSuccess(it) },
        onError = { sendMessageError(it) }
    )
}
