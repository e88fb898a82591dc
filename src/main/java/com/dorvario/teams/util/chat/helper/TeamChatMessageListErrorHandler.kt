/*
 * Logs every exception passed to it at Timber error level.
 */
package com.dorvario.teams.util.chat.helper

import timber.log.Timber

class TeamChatMessageListErrorHandler {
    suspend operator fun invoke(e: Exception) {
        Timber.e(e)
    }
}
