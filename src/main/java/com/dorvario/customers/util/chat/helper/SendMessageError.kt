/*
 * After a failed send, re-enables the send button so the user can retry, shows an error snackbar
 * and logs the exception to Timber and Crashlytics.
 */
package com.dorvario.customers.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.customers.R
import timber.log.Timber

internal fun CustomerChatMessageListHelper.sendMessageError(e: Exception) {
    listener?.enableSendMessageBtn(true)
    listener?.showSnackbar(R.string.customers_chat_send_message, emptyArray())
    Timber.e(e)
    FirebaseCrashlytics.getInstance().recordException(e)
}
