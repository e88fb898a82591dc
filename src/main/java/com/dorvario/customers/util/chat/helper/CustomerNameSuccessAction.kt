/*
 * Hides the title progress bar after a customer-name update succeeds, ignoring the returned
 * customer and leaving the title text unchanged.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.domain.entity.chat.customer.CustomerEntity

internal class CustomerNameSuccessAction(
    private val helper: CustomerChatMessageListHelper,
) : (suspend (CustomerEntity) -> Unit) {
    override suspend operator fun invoke(p1: CustomerEntity) {
        helper.listener?.showChangeTitleProgressBar(false)
    }
}
