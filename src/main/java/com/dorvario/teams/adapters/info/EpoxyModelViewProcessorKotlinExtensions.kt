/*
 * Builds a chat-info member-row model, applies the caller's setup block, and adds it to the
 * collector.
 */
package com.dorvario.teams.adapters.info

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.teamChatInfoMemberListItem(
    modelInitializer: TeamChatInfoMemberListItemModelBuilder.() -> Unit
) {
    add(
        TeamChatInfoMemberListItemModel_().apply {
            modelInitializer()
        }
    )
}
