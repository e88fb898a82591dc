/*
 * Gives ModelCollector builder functions for the three chat row models, which the controller calls
 * inside buildModels. Each one creates the generated model, runs the caller's initializer on it
 * and then adds it to the collector.
 */
package com.dorvario.customers.adapters.chat

import com.airbnb.epoxy.ModelCollector

// EpoxyModelBuilderExtensions


fun ModelCollector.customerChatDateDividerItem(modelInitializer: CustomerChatDateDividerItemModelBuilder.() -> Unit) {
  CustomerChatDateDividerItemModel_().apply {
    modelInitializer()
    // The model is added only after the initializer runs, so the id and props set inside it are in
    // place when the collector receives it.
    this@customerChatDateDividerItem.add(this)
   }
}



fun ModelCollector.customerChatMessageListItem(modelInitializer: CustomerChatMessageListItemModelBuilder.() -> Unit) {
  CustomerChatMessageListItemModel_().apply {
    modelInitializer()
    this@customerChatMessageListItem.add(this)
   }
}



fun ModelCollector.customerChatMessageReadStatusItem(modelInitializer: CustomerChatMessageReadStatusItemModelBuilder.() -> Unit) {
  CustomerChatMessageReadStatusItemModel_().apply {
    modelInitializer()
    this@customerChatMessageReadStatusItem.add(this)
   }
}
