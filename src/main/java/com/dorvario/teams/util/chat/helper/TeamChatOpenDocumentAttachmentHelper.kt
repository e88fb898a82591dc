/*
 * Fetches a document attachment from media storage and gives a registered listener a content URI
 * for a local copy of it. Call init first to register the listener; without it the download and
 * copy still happen, but no callback fires. On success the fetched file is streamed into a
 * cache-directory file, and the listener gets a URI for that copy. Failures are logged and passed
 * to the listener's error callback.
 */
package com.dorvario.teams.util.chat.helper

import android.content.Context
import android.net.Uri
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class TeamChatOpenDocumentAttachmentHelper @Inject constructor(
    private val context: Context,
    private val getMediaStorageFileUseCase: GetMediaStorageFileUseCase,
    private val fileProviderUtilListener: FileProviderUtilListener
){
    interface Listener {
        fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity)
        fun onOpenDocumentAttachmentError(e: Exception)
    }

    /**
     * Null until init; both callbacks are skipped while it is null.
     */
    private var listener: Listener? = null

    fun init(listener: Listener) {
        this.listener = listener
    }

    suspend fun downloadDocumentAttachment(documentAttachment: AttachmentEntity) {
        // handle takes a success lambda first, then a failure lambda.
        getMediaStorageFileUseCase(GetMediaStorageFileUseCase.Params(documentAttachment.sourceName, MediaStorageEnumType.DOCUMENT)).handle({ downloadFileEntity ->
            var uri = fileProviderUtilListener.getUriProvideFile(downloadFileEntity.file, documentAttachment.name) ?: Uri.parse("")
            // Copy the downloaded document into the cache directory under the attachment's name
            val file = File(context.cacheDir, File(documentAttachment.name).name)

            val input = context.contentResolver.openInputStream(uri)
            file.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1024-byte chunks until read returns -1; for example, 2500 bytes are
                // written as 1024, 1024 and 452.
                while (input!!.read(buffer).also { bytesRead = it } > 0) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
            listener?.let {
                // The URI is rebuilt for the cache copy, so the listener opens that copy rather
                // than the original download.
                uri = fileProviderUtilListener.getUriProvideFile(file, documentAttachment.name) ?: Uri.parse("")
                it.openDocumentAttachment(uri, downloadFileEntity.copy(file = file), documentAttachment)
            }
        }, {
            Timber.e(it)
            listener?.onOpenDocumentAttachmentError(it)
        })
    }
}
