/*
 * Equality and hash depend only on document.id, so two items that differ just in choiceNumber
 * count as the same item.
 */
package com.dorvario.filechooser.entity

import com.dorvario.filechooser.fileloader.filetype.DocumentChoice

data class DocumentDataItem(
    val document: DocumentChoice,
    val choiceNumber: Int?,
) {
    override fun hashCode(): Int {
        return document.id
    }

    override fun equals(other: Any?): Boolean {
        return other is DocumentDataItem && document.id == other.document.id
    }
}
