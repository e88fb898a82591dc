/*
 * After a failed send, re-enables the button and shows an error snackbar, then logs the exception
 * and records it in Crashlytics.
 */
package com.dorvario.teams.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.teams.R
import timber.log.Timber

internal suspend fun TeamChatMessageHelper.sendMessageError(e: Exception) {
    listener?.enableSendMessageBtn(true)
    listener?.showSnackbar(R.string.chat_error_send_message)
    Timber.Forest.e(e)
    FirebaseCrashlytics.getInstance().recordException(e)
}
