/*
 * Handles a failed subscription to chat updates by logging the exception only.
 */
package com.dorvario.teams.screens.content.chat.info

import timber.log.Timber

suspend fun subscribeOnUpdateChatFailure(e: Exception) { Timber.e(e) }
