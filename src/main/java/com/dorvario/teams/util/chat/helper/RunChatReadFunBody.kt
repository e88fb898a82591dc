/*
 * Marks the current chat as read, waiting first when the triggering message is not the user's own.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase
import kotlinx.coroutines.delay

internal suspend fun TeamChatMessageHelper.runChatReadFunBody(isMyMessage: Boolean) {
    /*
    내 메시지가 아닌 경우 읽음 처리를 3초 뒤에 진행
     */
    if (!isMyMessage) {
        delay(TeamChatMessageHelper.DELAY_FOR_READ_CHAT)
    }
    // On success, the result goes to a ReadChatFunLambda bound to this helper; failures are only
    // logged.
    teamReadChatUseCase.invoke(TeamReadChatUseCase.Params(chat().id)).handle(
        onSuccess = { ReadChatFunLambda(this).invoke(it) },
        onError = { runChatReadErrorHandler(it) }
    )
}
