/*
 * Kotlin builder helpers that let an Epoxy ModelCollector add chat list rows from a lambda. Each
 * helper creates the matching underscore-suffixed model, runs the lambda on it to set its
 * properties, and adds it to the collector.
 */
package com.dorvario.teams.adapters.teamchats

import com.airbnb.epoxy.ModelCollector

/**
 * Builder for a [com.dorvario.teams.adapters.teamchats.TeamChatListItemModel].
 */
fun ModelCollector.teamChatListItem(modelInitializer: TeamChatListItemModelBuilder.() -> Unit) {
  add(TeamChatListItemModel_().apply(modelInitializer))
}

/**
 * Builder for a [com.dorvario.teams.adapters.teamchats.TeamSimpleTypeChatListItemModel].
 */
fun ModelCollector.teamSimpleTypeChatListItem(modelInitializer: TeamSimpleTypeChatListItemModelBuilder.() -> Unit) {
  add(TeamSimpleTypeChatListItemModel_().apply(modelInitializer))
}

/**
 * Builder for a [com.dorvario.teams.adapters.teamchats.TeamTypeChatListItemModel].
 */
fun ModelCollector.teamTypeChatListItem(modelInitializer: TeamTypeChatListItemModelBuilder.() -> Unit) {
  add(TeamTypeChatListItemModel_().apply(modelInitializer))
}
