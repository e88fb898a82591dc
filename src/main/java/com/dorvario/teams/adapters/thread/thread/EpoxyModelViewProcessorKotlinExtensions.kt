/*
 * Kotlin DSL helpers: each one builds a new thread model or more-replies Epoxy model, applies the
 * caller's builder block and adds the model to the collector.
 */
package com.dorvario.teams.adapters.thread.thread

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.teamThreadListItem(modelInitializer: TeamThreadListItemModelBuilder.() -> Unit) {
    add(TeamThreadListItemModel_().apply(modelInitializer))
}

fun ModelCollector.teamThreadMoreReplaysItem(modelInitializer: TeamThreadMoreReplaysItemModelBuilder.() -> Unit) {
    add(TeamThreadMoreReplaysItemModel_().apply(modelInitializer))
}
