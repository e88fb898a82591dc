/*
 * Equality and hash depend only on image.id, so items differing just in choiceNumber count as the
 * same item.
 */
package com.dorvario.filechooser.entity

import com.dorvario.filechooser.fileloader.filetype.ImageChoice

data class ImageDataItem(
    val image: ImageChoice,
    val choiceNumber: Int?
) {
    override fun hashCode(): Int {
        return image.id
    }

    override fun equals(other: Any?): Boolean {
        return other is ImageDataItem && image.id == other.image.id
    }
}
