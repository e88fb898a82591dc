/*
 * Marks the current chat as read through CustomerReadChatUseCase, first waiting
 * DELAY_FOR_READ_CHAT unless the message is the user's own; a failed call is only logged to Timber
 * and never shown to the user.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun CustomerChatMessageListHelper.runChatReadFunBody(
    isMyMessage: Boolean
) {
    if (!isMyMessage) delay(CustomerChatMessageListHelper.DELAY_FOR_READ_CHAT)

    val result = customerReadChatUseCase(
        CustomerReadChatUseCase.Params(
            chat().id
        )
    )

    result.handle(
        onSuccess = {
            // nothing
        },
        onError = {
            Timber.e(it)
        }
    )
}
