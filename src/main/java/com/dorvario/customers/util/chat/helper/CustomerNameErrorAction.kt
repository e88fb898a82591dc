/*
 * Handles a failed customer-name update by hiding the title progress bar, showing a name error
 * snackbar and logging the exception, all through the helper.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.R
import timber.log.Timber

internal class CustomerNameErrorAction(
    private val helper: CustomerChatMessageListHelper,
) : (suspend (Exception) -> Unit) {
    override suspend operator fun invoke(e: Exception) {
        helper.listener?.showChangeTitleProgressBar(false)
        helper.listener?.showSnackbar(R.string.customers_chat_error_set_name, emptyArray())
        Timber.e(e)
    }
}
