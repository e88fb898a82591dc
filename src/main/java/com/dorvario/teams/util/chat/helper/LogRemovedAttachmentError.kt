/*
 * Writes the given exception to Timber at error level, without rethrowing it.
 */
package com.dorvario.teams.util.chat.helper

import timber.log.Timber

inline fun logRemovedAttachmentError(e: Exception) = Timber.e(e)
