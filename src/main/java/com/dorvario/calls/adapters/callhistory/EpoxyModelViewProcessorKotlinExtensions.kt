/*
 * Lets Epoxy build blocks add a call history row by configuring a fresh model.
 */
package com.dorvario.calls.adapters.callhistory

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.callHistoryListItem(
        modelInitializer: CallHistoryListItemModelBuilder.() -> Unit
) {
    add(CallHistoryListItemModel_().apply(modelInitializer))
}
