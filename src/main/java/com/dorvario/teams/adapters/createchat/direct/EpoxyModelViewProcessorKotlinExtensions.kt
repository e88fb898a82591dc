/*
 * Adds a generated direct-chat member model to an Epoxy collector after running the given setup
 * block on it.
 */
package com.dorvario.teams.adapters.createchat.direct

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.teamCreateDirectChatMemberListItem(modelInitializer: TeamCreateDirectChatMemberListItemModelBuilder.() -> Unit) {
	add(TeamCreateDirectChatMemberListItemModel_().apply(modelInitializer))
}
