/*
 * An image entry from MediaStore, holding its row id, file Uri, title and image MIME type.
 */
package com.dorvario.filechooser.fileloader.filetype

import android.net.Uri
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType

data class ImageChoice(
    override val id: Int,
    override val uri: Uri,
    override val title: String,
    override val mimeType: ImageMimeType
) : FileChoice()
