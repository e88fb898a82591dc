/*
 * Reads a content Uri's display name through the content resolver and derives its MIME type from
 * that name with MimeTypeProvider. The name lookups take the first row's DISPLAY_NAME, and the
 * extension is stripped only when it matches the resolved type.
 */
package com.dorvario.data.util.extension

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import com.dorvario.domain.type.mimetype.MimeType
import com.dorvario.domain.type.mimetype.MimeTypeProvider
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType

import timber.log.Timber

/**
 * Returns null when the resolver query itself returns null.
 */
fun Uri.getNameWithExtension(context: Context): String? {
    val cursor: Cursor = context.contentResolver.query(
        this,
        null,
        null,
        null,
        null
    ) ?: return null

    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

    cursor.moveToFirst()

    val name = cursor.getString(columnIndex)

    cursor.close()

    return name
}

/**
 * Falls back to "Unknown Name" when the query returns null.
 */
fun Uri.getNameWithoutExtension(context: Context): String {
    val cursor: Cursor = context.contentResolver.query(
        this,
        null,
        null,
        null,
        null
    ) ?: return "Unknown Name"

    val columnIndex  = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

    cursor.moveToFirst()

    val nameWithExtension = cursor.getString(columnIndex)

    cursor.close()

    val mimeType: MimeType = getMimeType(nameWithExtension)

    // An unknown type is only logged; the name is still returned.
    if (mimeType == EmptyMimeType.EMPTY) {
        Timber.e(Throwable("MimeType is $mimeType"))
    }

    val index = nameWithExtension.lastIndexOf(".")

    // A leading dot (".bashrc") or a trailing dot ("file.") leaves the name unchanged.
    if (index > 0 && index < nameWithExtension.length - 1) {
        val mimeTypeWithoutDot: String? = nameWithExtension.substring(index + 1, nameWithExtension.length)

        // For "report.pdf", "report" comes back only if the resolved type's extensionMimeType is
        // exactly "pdf"; otherwise the full name is returned.
        if (mimeTypeWithoutDot == mimeType.extensionMimeType) {
            return nameWithExtension.substring(0, index)
        }
    }

    return nameWithExtension
}

fun Uri.getMimeType(context: Context): MimeType {
    return MimeTypeProvider.findMimeTypeFromNameExtension(this.getNameWithExtension(context))
}

/**
 * Uses only the given name; the receiver Uri is not read.
 */
fun Uri.getMimeType(nameWithExtension: String?): MimeType {
    return MimeTypeProvider.findMimeTypeFromNameExtension(nameWithExtension)
}
