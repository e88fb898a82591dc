/*
 * Builds a member-row model, applies the caller's setup block to it, and adds it to the collector.
 */
package com.dorvario.teams.adapters.createchat.group

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.teamCreateGroupChatMemberListItem(
    modelInitializer: TeamCreateGroupChatMemberListItemModelBuilder.() -> Unit
) {
    add(
        TeamCreateGroupChatMemberListItemModel_().apply {
            modelInitializer()
        }
    )
}
