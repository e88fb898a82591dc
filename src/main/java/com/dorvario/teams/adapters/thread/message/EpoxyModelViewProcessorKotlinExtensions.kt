/*
 * Adds a TeamThreadMessageListItemModel_, configured by the given initializer, to an Epoxy model
 * collector.
 */
package com.dorvario.teams.adapters.thread.message

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.teamThreadMessageListItem(
    modelInitializer: TeamThreadMessageListItemModelBuilder.() -> Unit,
) {
    add(TeamThreadMessageListItemModel_().apply(modelInitializer))
}
