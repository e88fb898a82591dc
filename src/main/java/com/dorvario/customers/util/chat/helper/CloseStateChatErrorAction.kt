package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.R
import timber.log.Timber

private class CloseStateChatErrorAction(
    private val helper: CustomerChatMessageListHelper,
) :(suspend (error: Exception)->Unit){
    override suspend operator fun invoke(e: Exception)  {
        Timber.e(e)
        // With no listener attached, the error is only logged, never shown.
        helper.listener?.showSnackbar(R.string.customers_chat_error_set_close_state)
    }
}
