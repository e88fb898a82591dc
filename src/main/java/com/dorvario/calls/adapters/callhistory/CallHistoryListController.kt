/*
 * Builds one call history row per string, using that string as both the row's id and its shown
 * date and time.
 */
package com.dorvario.calls.adapters.callhistory

import com.airbnb.epoxy.TypedEpoxyController

class CallHistoryListController(private val onClickRecent: () -> Unit):
        TypedEpoxyController<List<String>>() {

    override fun buildModels(data: List<String>?) {
        data?.forEach { item ->

            CallHistoryListItemModel_()
                    .id(item)
                    .dateTime(item)
                    .addTo(this)
        }
    }
}
