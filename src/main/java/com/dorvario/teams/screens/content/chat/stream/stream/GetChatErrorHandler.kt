/*
 * Logs the given exception through Timber; no recovery or view update follows.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import timber.log.Timber

class GetChatErrorHandler {
    suspend operator fun invoke(e: Exception) {
        Timber.e(e)
    }
}
