/*
 * Logs each exception it receives at Timber's error level and does not rethrow it.
 */
package com.dorvario.teams.util.chat.helper

import timber.log.Timber

class ChatEventErrorHandler : SuspendOperation<Exception> {
    override suspend fun invoke(e: Exception) {
        Timber.e(e)
    }

}
