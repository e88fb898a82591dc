/*
 * Lets a controller add a chat row by configuring a generated model inside a builder block.
 */
package com.dorvario.customers.adapters.chatlist

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.customerChatListItem(modelInitializer: CustomerChatListItemModelBuilder.() -> Unit) {
    add(CustomerChatListItemModel_().apply(modelInitializer))
}
