/*
 * Converts a bitmap into JPEG output, either as a temporary file or as a scaled thumbnail saved
 * through the MediaStore thumbnails table. Both functions compress at quality 100, log failures
 * with Timber and return null instead of throwing.
 */
package com.dorvario.data.util.extension

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Matrix
import android.provider.MediaStore

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.random.Random

import timber.log.Timber

/**
 * Writes the bitmap as JPEG into a new temp file named from a random integer, returning that file,
 * or null when writing fails.
 */
fun Bitmap.toFile(): File? {
    var out: FileOutputStream? = null
    val f = File.createTempFile(Random.nextInt().toString(), null)

    return try {
        out = FileOutputStream(f)

        this.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()

        out.close()
        return f
    } catch (e: IOException) {
        Timber.e(e)
        // Closes the stream on the error path as well.
        try {
            out?.close()
        } catch (closeError: IOException) {
            Timber.e(e)
        }
        null
    }
}

/**
 * Scales the bitmap to width by height: a 1000x500 bitmap with width 200 and height 100 gives
 * scale factors 0.2 and 0.2, so the thumbnail is 200x100.
 */
fun Bitmap.storeThumbnail(
    cr: ContentResolver, id: Long,
    width: Float, height: Float, kind: Int
): Bitmap? {
    val matrix = Matrix()

    val scaleX = width / this.width
    val scaleY = height / this.height

    matrix.setScale(scaleX, scaleY)
    val thumb = Bitmap.createBitmap(this, 0, 0,
        this.width,
        this.height, matrix,
        true
    )

    val values = ContentValues(4)
    values.put(MediaStore.Images.Thumbnails.KIND, kind)
    values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id.toInt())
    values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.height)
    values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.width)

    // A null insert means no thumbnail row was created, so nothing is written.
    val uri = cr
        .insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values) ?: return null

    try {
        val thumbOut = cr.openOutputStream(uri!!)
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut)
        thumbOut?.close()
        // Returns the scaled bitmap only after its JPEG bytes were written to the new row.
        return thumb
    } catch (ex: FileNotFoundException) {
        Timber.e(ex)
        return null
    } catch (ex: IOException) {
        Timber.e(ex)
        return null
    }
}
