/*
 * Gives the stream controllers builder helpers that create the marker row and member row models,
 * run the caller's setup block, and add each model to the collector.
 */
package com.dorvario.teams.adapters.stream

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.teamInviteToGroupStreamMarkOtherMembersItem(modelInitializer: TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder.() -> Unit) {
    add(TeamInviteToGroupStreamMarkOtherMembersItemModel_().apply { modelInitializer() })
}

fun ModelCollector.teamInviteToGroupStreamMemberListItem(modelInitializer: TeamInviteToGroupStreamMemberListItemModelBuilder.() -> Unit) {
    add(TeamInviteToGroupStreamMemberListItemModel_().apply { modelInitializer() })
}
