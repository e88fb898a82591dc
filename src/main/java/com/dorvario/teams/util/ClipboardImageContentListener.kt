/*
 * Receives pasted or dropped image content on a view and turns its URI into a temporary file
 * passed to a callback. receiveOn registers the listener for PNG, JPG and JPEG mime types.
 * onReceiveContent splits the payload into items that carry a URI and items that don't. It copies
 * or downloads the image, then returns the rest so the platform can still handle it. A content URI
 * is copied synchronously on the calling thread, while a link URI is fetched asynchronously with
 * OkHttp.
 */
package com.dorvario.teams.util

import android.content.ClipData
import android.content.Context
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import com.google.common.io.ByteStreams
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import java.io.File
import java.io.IOException
import kotlin.random.Random
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ClipboardImageContentListener(
    private val context: Context,
    private val onSuccess: (File) -> Unit = {},
    private val onError: (Exception) -> Unit = {},
) : OnReceiveContentListener {
    override fun onReceiveContent(view: View, contentInfo: ContentInfoCompat): ContentInfoCompat? {
        Timber.d("onReceiveContent()")
        val pair = contentInfo
            .partition { item: ClipData.Item -> item.uri != null }
        val uriContent = pair.first
        val remaining = pair.second
        if (uriContent != null) {
            val clip: ClipData = contentInfo.clip
            // Only the first item of the original clip is read, even when several items carry
            // URIs.
            val item = clip.getItemAt(0)
            val cr = context.contentResolver
            // A link URI takes precedence over the item's own content URI.
            val imageUri = uriContent.linkUri ?: item.uri
            Timber.d("imageUri=$imageUri")
            try {
                // A link URI points to an image on the web that has to be downloaded first
                if (uriContent.linkUri != null) {
                    // The name is a random number prefix plus an extension mapped from the
                    // resolver's mime type, so image/png gives a name ending in ".png".
                    val imageFile = File.createTempFile(
                        Random.nextInt().toString(),
                        "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(imageUri))
                    )
                    Timber.d("Downloading from internet")
                    val requestImage = Request.Builder().url(imageUri.toString()).build()
                    // The call is enqueued, so onSuccess or onError runs later on an OkHttp
                    // thread, after onReceiveContent has already returned.
                    OkHttpClient().newCall(requestImage).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            onError(e)
                        }
                        override fun onResponse(call: Call, response: Response) {
                            val inputStream = response.body?.byteStream()
                            imageFile.outputStream().use { ByteStreams.copy(inputStream, it) }
                            onSuccess(imageFile)
                        }
                    })
                } else {
                    val imageFile = File.createTempFile(
                        Random.nextInt().toString(),
                        "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(imageUri))
                    )
                    Timber.d("Copying from content resolver")
                    val inputStream = cr.openInputStream(imageUri)
                    imageFile.outputStream().use { ByteStreams.copy(inputStream, it) }
                    onSuccess(imageFile)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
        // Returning only the non-URI remainder lets default handling insert text; null means
        // everything was consumed here.
        return remaining
    }

    companion object {
        /**
         * The platform routes only content matching these types to this listener.
         */
        private val SUPPORTED_MIME_TYPES = arrayOf(
            ImageMimeType.PNG.mimeType,
            ImageMimeType.JPG.mimeType,
            ImageMimeType.JPEG.mimeType,
        )

        fun receiveOn(
            view: View,
            onSuccess: (File) -> Unit = {},
            onError: (Exception) -> Unit = {},
        ) {
            ViewCompat.setOnReceiveContentListener(
                view,
                SUPPORTED_MIME_TYPES,
                ClipboardImageContentListener(view.context, onSuccess, onError)
            )
        }
    }
}
