/*
 * Holds the attachment display mode and sort order, starting at GRID and DATE. Whenever a setter
 * changes a value, it calls the matching Listener method on each registered listener, in the order
 * they were added.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import javax.inject.Inject

class AttachmentSettings @Inject constructor() {

    enum class ViewAs {
        GRID, LIST
    }

    enum class SortBy {
        DATE, NAME, SIZE
    }

    private val listeners = mutableListOf<Listener>()

    interface Listener {
        fun onChangeViewAs()
        fun onChangeSortBy()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    // Listeners are notified only when the value actually changes.
    var sortBy: SortBy = SortBy.DATE
        set(value) {
            if (field != value) {
                // The field is written before listeners are notified, so a listener that reads
                // sortBy sees the new value.
                field = value
                listeners.forEach {
                    it.onChangeSortBy()
                }
            }
        }

    var viewAs: ViewAs = ViewAs.GRID
        set(value) {
            if (field != value) {
                field = value
                listeners.forEach {
                    it.onChangeViewAs()
                }
            }
        }

}
