package com.dorvario.filechooser.fileloader.filetype

import android.net.Uri
import com.dorvario.domain.type.mimetype.MimeType
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import java.io.Serializable

/**
 * Choices travel in the Serializable fragment Args of the choosers; Uri is not Serializable, so a
 * choice is written as a [SerializedFileChoice] holding the uri as text.
 */
abstract class FileChoice : Serializable {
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

    protected fun writeReplace(): Any = SerializedFileChoice(this is ImageChoice, id, uri.toString(), title, mimeType)
}

private class SerializedFileChoice(
    val isImage: Boolean,
    val id: Int,
    val uri: String,
    val title: String,
    val mimeType: MimeType
) : Serializable {
    private fun readResolve(): Any =
        if (isImage) ImageChoice(id, Uri.parse(uri), title, mimeType as ImageMimeType)
        else DocumentChoice(id, Uri.parse(uri), title, mimeType as DocumentMimeType)
}
