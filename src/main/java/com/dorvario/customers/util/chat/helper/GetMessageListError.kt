/*
 * On a failed message load, shows an error snackbar when a listener is attached, then logs the
 * exception locally and to Crashlytics.
 */
package com.dorvario.customers.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.customers.R
import timber.log.Timber

internal fun CustomerChatMessageListHelper.getMessageListError(e: Exception) {
    listener?.showSnackbar(R.string.customers_chat_error_get_messages, emptyArray())
    Timber.e(e)
    FirebaseCrashlytics.getInstance().recordException(e)
}
