/*
 * Sends a typing event for a chat through the use case, but drops calls that arrive before the
 * stored next-allowed time; failures are only logged.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase
import javax.inject.Inject
import timber.log.Timber

class TeamTypingMessageHelper @Inject constructor(
    private val teamTypingMessageUseCase: TeamTypingMessageUseCase,
) {

    // Typing events are throttled to at most one per DELAY_TO_SEND milliseconds.
    suspend fun sendMessage(chatId: Int) {
        // The field starts at Long.MIN_VALUE, so the first call always passes; a call at t=5000
        // sets the next allowed time to 7000.
        if (System.currentTimeMillis() > nextTimeToSendTypeEvent) {
            // The window is reserved before the use case runs, so a failed send still blocks
            // retries until it expires.
            nextTimeToSendTypeEvent = System.currentTimeMillis() + DELAY_TO_SEND
            val params = TeamTypingMessageUseCase.Params(chatId)
            val result = teamTypingMessageUseCase(params)
            result.handle(
                onError = { Timber.e(it) },
            )
        }
    }

    private var nextTimeToSendTypeEvent = Long.MIN_VALUE

    companion object {
        private const val DELAY_TO_SEND = 2000L
    }
}
