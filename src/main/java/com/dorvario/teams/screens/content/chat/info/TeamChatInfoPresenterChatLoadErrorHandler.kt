/*
 * Logs a failed chat load through Timber without notifying the user.
 */
package com.dorvario.teams.screens.content.chat.info

import timber.log.Timber

class TeamChatInfoPresenterChatLoadErrorHandler {
    operator fun invoke(e: Exception) {
        Timber.e(e)
    }
}
