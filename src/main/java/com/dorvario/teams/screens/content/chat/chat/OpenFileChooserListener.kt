/*
 * Receives the file chooser's picks and forwards them to the presenter: chosen attachments are
 * saved and typed, while document URIs go straight through.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.net.Uri
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.filechooser.mvp.container.FileChooserContainerBottomSheetDialog

class OpenFileChooserListener(private val presenter: TeamChatMessagePresenter) : FileChooserContainerBottomSheetDialog.Listener {
    override fun onSelectedAttachmentList(attachmentList: List<FileChoice>) {
        // Keeps a mutable copy of the list before it is applied.
        presenter.previousAttachmentList = attachmentList.toMutableList()
        // Only the first item sets the type: an empty list gives UNKNOWN, and an image followed by
        // documents counts as IMAGE.
        val type = when (attachmentList.firstOrNull()) {
            is ImageChoice -> {
                MediaStorageEnumType.IMAGE
            }
            is DocumentChoice -> {
                MediaStorageEnumType.DOCUMENT
            }
            else -> {
                MediaStorageEnumType.UNKNOWN
            }
        }
        presenter.setMyAttachments(attachmentList, type)
    }

    override fun onSelectDocumentUriList(uriList: List<Uri>) {
        presenter.setDocumentAttachments(uriList)
    }
}
