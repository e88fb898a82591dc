/*
 * Queries the external MediaStore files table for rows whose MIME type is in a fixed document or
 * image set, and turns each row into a DocumentChoice or ImageChoice. Both queries project the
 * same four columns and map rows through the Cursor.map extension inside use, so the cursor is
 * closed once the list is built. Each row's _data path becomes a file Uri. A null cursor from the
 * resolver makes the method return null rather than an empty list.
 */
package com.dorvario.filechooser.fileloader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import java.io.File
import javax.inject.Inject

class FileLoader @Inject constructor(
    private val context: Context
){

    /**
     * Lists PDF, DOC, DOCX and TXT entries, oldest modified first; the four selection placeholders
     * take the four enum strings in that order.
     */
    fun getDocumentList(): List<DocumentChoice>? {

        val documentList = context.contentResolver.query(
            MediaStore.Files.getContentUri(EXTERNAL_CONTENT_URI),
            arrayOf(
                "_id",
                "_data",
                "title",
                "mime_type"
            ),
            "mime_type=? or mime_type=? or mime_type=? or mime_type=?",
            arrayOf(
                DocumentMimeType.PDF.mimeType,
                DocumentMimeType.DOC.mimeType,
                DocumentMimeType.DOCX.mimeType,
                DocumentMimeType.TXT.mimeType,
            ),
            "date_modified ASC"
        )?.use { cursor ->
            cursor.map {
                DocumentChoice(
                    id = it.getInt(it.getColumnIndex("_id")),
                    uri = Uri.fromFile(File(it.getString(it.getColumnIndex("_data")))),
                    title = it.getString(it.getColumnIndex("title")),
                    mimeType = DocumentMimeType.values().firstOrNull { type ->
                        type.mimeType == it.getString(it.getColumnIndex("mime_type"))
                    } ?: DocumentMimeType.values().first().returnDefault() as DocumentMimeType
                )

            }
        }

        return documentList
    }

    /**
     * Same mapping as the document list, but for JPEG, JPG and PNG entries, newest modified first.
     */
    fun getImageList(): List<ImageChoice>? {

        val imageList = context.contentResolver.query(
            MediaStore.Files.getContentUri(EXTERNAL_CONTENT_URI),
            arrayOf(
                "_id",
                "_data",
                "title",
                "mime_type"
            ),
            "mime_type=? or mime_type=? or mime_type=?",
            arrayOf(
                ImageMimeType.JPEG.mimeType,
                ImageMimeType.JPG.mimeType,
                ImageMimeType.PNG.mimeType
            ),
            "date_modified DESC"
        )?.use { cursor ->
            cursor.map {
                ImageChoice(
                    id = it.getInt(it.getColumnIndex("_id")),
                    uri = Uri.fromFile(File(it.getString(it.getColumnIndex("_data")))),
                    title = it.getString(it.getColumnIndex("title")),
                    mimeType = ImageMimeType.values().firstOrNull { type ->
                        type.mimeType == it.getString(it.getColumnIndex("mime_type"))
                    } ?: ImageMimeType.values().first().returnDefault() as ImageMimeType
                )
            }
        }

        return imageList
    }

    companion object{
        /**
         * Volume name passed to MediaStore.Files.getContentUri to select the primary external
         * storage volume.
         */
        private const val EXTERNAL_CONTENT_URI = "external"
    }

}
