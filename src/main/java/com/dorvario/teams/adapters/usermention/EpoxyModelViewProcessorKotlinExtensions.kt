/*
 * Builds a TeamChatUserMentionListItem model, applies the given builder block, and adds it to an
 * Epoxy collector.
 */
package com.dorvario.teams.adapters.usermention

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.teamChatUserMentionListItem(modelInitializer: TeamChatUserMentionListItemModelBuilder.() -> Unit) {
    add(TeamChatUserMentionListItemModel_().apply(modelInitializer))
}
