/*
 * Logs an exception from marking a chat as read through Timber.
 */
package com.dorvario.teams.util.chat.helper

import timber.log.Timber

internal suspend fun runChatReadErrorHandler(e: Exception) {
    Timber.Forest.e(e)
}
