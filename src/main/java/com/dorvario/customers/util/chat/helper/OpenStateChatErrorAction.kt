/*
 * Logs a failed chat-reopen request and shows its open-state error snackbar through the helper's
 * listener, if one is attached.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.R
import timber.log.Timber

internal class OpenStateChatErrorAction(
    private val helper: CustomerChatMessageListHelper,
) : (suspend (Exception) -> Unit) {
    override suspend operator fun invoke(error: Exception) {
        Timber.e(error)
        helper.listener?.showSnackbar(R.string.customers_chat_error_set_open_state, emptyArray())
    }
}
