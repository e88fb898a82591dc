package com.dorvario.filechooser.fileloader.filetype

import android.net.Uri
import com.dorvario.domain.type.mimetype.MimeType

abstract class FileChoice{
    abstract val id: Int
    abstract val uri: Uri
    abstract val title: String
    abstract val mimeType: MimeType

    /**
     * Equality and hash depend only on id, so uri, title and mime type are ignored.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        return other is FileChoice && this.id == other.id
    }
}
