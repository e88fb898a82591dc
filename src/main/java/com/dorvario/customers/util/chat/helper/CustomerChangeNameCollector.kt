/*
 * Sets the helper listener's title text to the customer's full name for every chat value collected
 * from a flow.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.domain.entity.chat.customer.CustomerChatEntity

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerChangeNameCollector(
    private val helper: CustomerChatMessageListHelper,
) : FlowCollector<CustomerChatEntity> {
    override suspend fun emit(value: CustomerChatEntity) {
        helper.listener?.setTitleText(value.customer.fullName)
    }
}
