/*
 * Logs a failed chat lookup's exception through Timber at error level.
 */
package com.dorvario.teams.util.chat.helper

import timber.log.Timber

internal suspend fun logChatError(e: Exception) = Timber.Forest.e(e)
