/*
 * Lets Epoxy build blocks add a recent call row by configuring a fresh model.
 */
package com.dorvario.calls.adapters.recentlist

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.recentCallListItem(
        modelInitializer: RecentCallListItemModelBuilder.() -> Unit
) {
    add(RecentCallListItemModel_().apply(modelInitializer))
}
