/*
 * Logs the given exception at error level through Timber.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import timber.log.Timber

private suspend fun logUpdateParamsError(e: Exception) = Timber.e(e)
