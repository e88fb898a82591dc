/*
 * Moves images and other files into the app's folder under the public Pictures or Downloads
 * directory, compresses images into temp files, and looks up files in that Downloads folder. Both
 * save functions copy through a 1 KB buffer, report success or failure through an optional
 * callback and then delete the source file either way. The Downloads helpers share one folder
 * path, built from the public Downloads directory plus BuildConfigParams.appName, so appName must
 * be set before these run.
 */
package com.dorvario.data.util.extension

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.dorvario.data.util.BuildConfigParams
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.size

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.random.Random

import timber.log.Timber

/**
 * On success the image is in the shared Pictures/appName folder and the callback gets true; on any
 * exception it gets false.
 */
fun File.saveImageToExternalStorage(
    cr: ContentResolver,
    name: String,
    mimeType: ImageMimeType,
    callback: ((Boolean) -> Unit)? = null
) {
    var stream: OutputStream? = null
    var uri: Uri? = null

    try {
        // Before Android 10 the image is written straight into the public Pictures directory
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // mkdir creates only the appName level, so the public Pictures directory itself must
            // already exist.
            val imagesDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + BuildConfigParams.appName
            )

            if (!imagesDir.exists()) {
                imagesDir.mkdir()
            }

            val image = File(imagesDir, "$name.${mimeType.extensionMimeType}")
            stream = FileOutputStream(image)
        } else {

            // From Android 10 the image goes through a MediaStore row whose RELATIVE_PATH places
            // it in Pictures/appName.
            val values = ContentValues()

            values.put(MediaStore.MediaColumns.TITLE, name)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, name)
            values.put(
                MediaStore.MediaColumns.MIME_TYPE,
                if (mimeType == ImageMimeType.JPG) {
                    ImageMimeType.JPEG.mimeType
                } else {
                    mimeType.mimeType
                }
            )

            val time = System.currentTimeMillis()

            // MediaStore dates are in seconds, so 5500 ms becomes 5.
            values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000)
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + BuildConfigParams.appName
            )
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            if (uri == null) {
                throw IOException("Failed to create new MediaStore record.")
            } else {
                stream = cr.openOutputStream(uri!!)
            }
        }

        // The same copy loop feeds either the file stream or the MediaStore stream; read returns
        // -1 at the end, which stops the loop.
        val input = FileInputStream(this.absolutePath)
        try {
            val buf = ByteArray(1024)
            var len: Int
            while (input.read(buf).also { len = it } > 0) {
                stream?.write(buf, 0, len)
            }
            stream?.flush()
        } finally {
            input.close()
            stream?.close()
        }

        callback?.invoke(true)
    } catch (e: Exception) {
        Timber.e(e)

        // uri is set only on the Android 10 path, so only a MediaStore row created there is
        // removed after a failure.
        uri?.let {
            cr.delete(
                it,
                null,
                null
            )
        }

        callback?.invoke(false)
    }

    // Runs after both success and failure, so the caller's source file is always consumed.
    this.delete()
}

/**
 * Both streams are closed by use, even if the copy throws.
 */
@Throws(FileNotFoundException::class)
fun InputStream.copyToFile(file: File) {
    use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

/**
 * Compresses into a fresh random temp file with the library's default settings and a size limit
 * that defaults to 2097152 bytes (2 MiB), and returns that temp file.
 */
suspend fun Context.compressImage(imageFile: File, maxFileSize: Long = 2097152L): File {
    val compressedImageFile = createTempRandomFile()

    Compressor.compress(this, imageFile) {
        default()
        destination(compressedImageFile)
        size(maxFileSize)
    }

    return compressedImageFile
}

/**
 * Copies this file to Downloads/appName/fullName, replacing any file already stored under that
 * name, then deletes this file whether or not the copy succeeded.
 */
fun File.saveFileToExternalStorage(fullName: String, callback: ((Boolean) -> Unit)? = null) {
    try {
        val dst = getFileInDownloadsDir(fullName)
        val output = FileOutputStream(dst)
        val input = FileInputStream(this.absolutePath)
        try {
            val buf = ByteArray(1024)
            var len: Int
            while (input.read(buf).also { len = it } > 0) {
                output.write(buf, 0, len)
            }
            output.flush()
        } finally {
            input.close()
            output.close()
        }

        callback?.invoke(true)
    } catch (e: Exception) {
        Timber.e(e)
        callback?.invoke(false)
    }

    this.delete()
}

/**
 * Returns false without creating anything when the app's Downloads folder does not exist.
 */
fun existFileInDownloadsDir(fileName: String): Boolean {
    val downloadsDir: File = getDownloadsDir()

    if (!downloadsDir.exists()) {
        return false
    }

    return File(downloadsDir, fileName).exists()
}

/**
 * Creates the app's Downloads folder if it is missing but not the file itself; the returned File
 * only names the target.
 */
fun getFileInDownloadsDir(fileName: String): File {
    val downloadsDir = getDownloadsDir()

    if (!downloadsDir.exists()) {
        downloadsDir.mkdir()
    }

    return File(downloadsDir, fileName)
}

fun createTempRandomFile(): File {
    return File.createTempFile(Random.nextInt().toString(), null)
}

private fun getDownloadsDir(): File {
    return File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/" + BuildConfigParams.appName
    )
}

private fun getUniqueFileName(folder: File, searchedFilename: String): File {
    val ext = searchedFilename.substring(searchedFilename.lastIndexOf("."))
    val baseFileName = searchedFilename.substring(0, searchedFilename.lastIndexOf("."))
    var fileName = searchedFilename
    var file = File(folder, fileName)
    var i = 1
    while (file.exists()) {
        fileName = baseFileName + "(" + i + ")" + ext
        file = File(folder, fileName)
        i++
    }
    return file
}
