/*
 * Gives ModelCollector one DSL function per chat row model, so each row can be declared by name
 * inside a model build block. Each function creates a fresh generated model and runs the caller's
 * lambda on it through its builder interface to set the id and properties. It then adds the model
 * to the collector.
 */
package com.dorvario.teams.adapters.chat

import com.airbnb.epoxy.ModelCollector

// Kotlin Extensions

public inline fun ModelCollector.teamChatDateDividerItem(modelInitializer:
    TeamChatDateDividerItemModelBuilder.() -> Unit) {
  // Each call creates a new model, so two calls in one build add two separate models that need
  // distinct ids.
  TeamChatDateDividerItemModel_().apply {
    modelInitializer()
    // Added after the initializer so the collector receives the configured model; the qualified
    // this refers to the collector, not the model.
    this@teamChatDateDividerItem.add(this)
  }
}

public inline fun ModelCollector.teamChatMessageListItem(modelInitializer:
    TeamChatMessageListItemModelBuilder.() -> Unit) {
  TeamChatMessageListItemModel_().apply {
    modelInitializer()
    this@teamChatMessageListItem.add(this)
  }
}

public inline fun ModelCollector.teamChatMessageListWithAttachmentItem(modelInitializer:
    TeamChatMessageListWithAttachmentItemModelBuilder.() -> Unit) {
  TeamChatMessageListWithAttachmentItemModel_().apply {
    modelInitializer()
    this@teamChatMessageListWithAttachmentItem.add(this)
  }
}

public inline fun ModelCollector.teamChatMessageReadStatusItem(modelInitializer:
    TeamChatMessageReadStatusItemModelBuilder.() -> Unit) {
  TeamChatMessageReadStatusItemModel_().apply {
    modelInitializer()
    this@teamChatMessageReadStatusItem.add(this)
  }
}

public inline fun ModelCollector.teamChatMessageThreadListItem(modelInitializer:
    TeamChatMessageThreadListItemModelBuilder.() -> Unit) {
  TeamChatMessageThreadListItemModel_().apply {
    modelInitializer()
    this@teamChatMessageThreadListItem.add(this)
  }
}

public inline fun ModelCollector.teamChatSystemMessageListItem(modelInitializer:
    TeamChatSystemMessageListItemModelBuilder.() -> Unit) {
  TeamChatSystemMessageListItemModel_().apply {
    modelInitializer()
    this@teamChatSystemMessageListItem.add(this)
  }
}
