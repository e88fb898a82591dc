/*
 * Logs a failed chat-close request and shows its close-state error snackbar through the helper's
 * listener, if one is attached.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.R
import timber.log.Timber

internal class CloseStateChatErrorAction(
    private val helper: CustomerChatMessageListHelper,
) :(suspend (Exception)->Unit){
    override suspend operator fun invoke(e: Exception)  {
        Timber.e(e)
        helper.listener?.showSnackbar(R.string.customers_chat_error_set_close_state, emptyArray())
    }
}
