/*
 * Builds one recent call row per string, using it as both id and shown full name; a tap on any row
 * runs the same onClickRecent, which takes no arguments.
 */
package com.dorvario.calls.adapters.recentlist

import com.airbnb.epoxy.TypedEpoxyController

class RecentCallListController(private val onClickRecent: () -> Unit):
        TypedEpoxyController<List<String>>() {

    override fun buildModels(data: List<String>?) {
        data?.forEach { item ->

            RecentCallListItemModel_()
                    .id(item)
                    .fullName(item)
                    .onClick { onClickRecent() }
                    .addTo(this)
        }
    }
}
