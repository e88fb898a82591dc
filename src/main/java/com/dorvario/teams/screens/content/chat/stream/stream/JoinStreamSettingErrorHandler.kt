/*
 * Logs the given exception at error level through Timber and does nothing more.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import timber.log.Timber

internal class JoinStreamSettingErrorHandler {

    suspend operator fun invoke(e: Exception) {
        Timber.e(e)
    }
}
